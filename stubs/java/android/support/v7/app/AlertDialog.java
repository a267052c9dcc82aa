/*
 * Stand-in for appcompat-v7's AlertDialog, with only the members the app calls, under the names
 * it calls them by. It builds an android.app.AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends q {

	AlertDialog(android.app.AlertDialog dialog) {
		super(dialog);
	}

	public static class Builder {

		private final android.app.AlertDialog.Builder builder;

		public Builder(Context context) {
			builder = new android.app.AlertDialog.Builder(context);
		}

		/** Title. */
		public Builder a(CharSequence title) {
			builder.setTitle(title);
			return this;
		}

		/** Message. */
		public Builder b(CharSequence message) {
			builder.setMessage(message);
			return this;
		}

		/** Positive button. */
		public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		/** Negative button. */
		public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		/** Content view. */
		public Builder b(View view) {
			builder.setView(view);
			return this;
		}

		/** Create. */
		public AlertDialog b() {
			return new AlertDialog(builder.create());
		}
	}
}
