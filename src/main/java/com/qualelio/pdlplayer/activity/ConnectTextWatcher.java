/*
 * Keeps the connect dialog's clear icon in step with the URL field: shown while the field holds
 * text, hidden once it is empty. Only onTextChanged does any work; the other two callbacks are
 * empty.
 */
package com.qualelio.pdlplayer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class ConnectTextWatcher implements TextWatcher {
    final MainActivity activity;
    final ImageView clearImage;
    final EditText input;

    ConnectTextWatcher(MainActivity activity, ImageView clearImage, EditText input) {
        this.activity = activity;
        this.clearImage = clearImage;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is shown first and hidden again when the field is empty. After deleting the
        // last character it ends up GONE, the same state ConnectCancelListener leaves.
        clearImage.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(input.getText())) {
            clearImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
