/*
 * Same shape as LeftBarClickCallback, but for the right button; receives the clicked view.
 */
package com.qualelio.pdlplayer.widget;

import android.view.View;

/**
 * Click on the title bar's right button.
 */
public interface RightBarClickCallback {
	void onClick(View v);
}
