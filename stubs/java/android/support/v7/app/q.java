/*
 * Stand-in for the appcompat-v7 dialog type (a jar of appcompat-v7 is not served). It holds an
 * android.app.AlertDialog and hands show and dismiss on to it.
 */
package android.support.v7.app;

public class q {

	final android.app.AlertDialog dialog;

	q(android.app.AlertDialog dialog) {
		this.dialog = dialog;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
