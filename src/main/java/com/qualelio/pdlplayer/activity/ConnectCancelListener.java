/*
 * Clear button of the connect dialog: empties the URL field and hides the clear icon.
 * ConnectTextWatcher shows the icon again once text is typed.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class ConnectCancelListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText input;
    final ImageView clearImage;

    ConnectCancelListener(MainActivity activity, EditText input, ImageView clearImage) {
        this.activity = activity;
        this.input = input;
        this.clearImage = clearImage;
    }

    @Override
    public void onClick(View v) {
        // Passing null leaves the EditText empty.
        input.setText(null);
        clearImage.setVisibility(View.GONE);
    }
}
