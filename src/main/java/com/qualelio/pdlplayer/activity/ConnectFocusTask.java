/*
 * TimerTask that asks the input method service to show the soft keyboard for the connect dialog's
 * URL field. It runs on the Timer's thread after whatever delay the caller schedules.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ConnectFocusTask extends TimerTask {
    final MainActivity activity;
    final EditText input;

    ConnectFocusTask(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests the keyboard without the implicit or forced show options.
        inputManager.showSoftInput(this.input, 0);
    }
}
