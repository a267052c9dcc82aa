/*
 * Passed to Toobar.setOnLeftBarBtnClickListener, which forwards the clicked view.
 */
package com.qualelio.pdlplayer.widget;

import android.view.View;

/**
 * Click on the title bar's left button.
 */
public interface LeftBarClickCallback {
	void onClick(View v);
}
