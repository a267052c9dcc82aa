/*
 * Builds its three children in code rather than from a layout: a left ImageView, a title TextView
 * that takes all the leftover width, and a right TextView. Screens fill them through the setters
 * and attach click handlers. Clicks go only to the left image and the right text, never to the
 * title. The children sit at fixed indexes 0, 1 and 2, and the tests reach them by those indexes.
 */
package com.qualelio.pdlplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

/**
 * Title bar drawn by each screen: a left button (image), a centred title and a right text button
 * that may carry an image.
 */
public class Toobar extends LinearLayout {

	/**
	 * A no-argument listener for the left image; LeftBarClickCallback is the overload that also
	 * receives the view.
	 */
	public interface OnLeftBarBtnClickListener {
		void onLeftBtnClick();
	}

	public interface OnRightBarBtnClickListener {
		void onRightBtnClick();
	}

	private final ImageView leftImage;
	private final TextView titleText;
	private final TextView rightText;

	/**
	 * Only this two-argument constructor exists, so the bar is created by layout inflation.
	 */
	public Toobar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.bar_background));
		leftImage = new ImageView(context);
		titleText = new TextView(context);
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextColor(getResources().getColor(R.color.bar_text));
		titleText.setTextSize(18);
		rightText = new TextView(context);
		rightText.setGravity(Gravity.CENTER_VERTICAL);
		rightText.setTextColor(getResources().getColor(R.color.bar_text));
		addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Width 0 with weight 1 makes the title fill what the two buttons leave. Its text is
		// therefore centred between them only when they are equally wide.
		addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setTitle(int resId) {
		titleText.setText(resId);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setLeftImage(int resId) {
		leftImage.setImageResource(resId);
	}

	public void setRightText(int resId) {
		rightText.setText(resId);
	}

	/**
	 * Shows the image left of the right button's text.
	 */
	public void setRighTextVImage(Context context, int resId) {
		// Sets all four compound drawables, so any drawable placed on the other sides is cleared.
		rightText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(resId), null, null, null);
	}

	public void setOnLeftBarBtnClickListener(final OnLeftBarBtnClickListener listener) {
		leftImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onLeftBtnClick();
			}
		});
	}

	/**
	 * Either overload replaces the other, since both set the same view's single click listener.
	 */
	public void setOnLeftBarBtnClickListener(final LeftBarClickCallback callback) {
		leftImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onClick(v);
			}
		});
	}

	public void setOnRightBarBtnClickListener(final OnRightBarBtnClickListener listener) {
		rightText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onRightBtnClick();
			}
		});
	}
}
