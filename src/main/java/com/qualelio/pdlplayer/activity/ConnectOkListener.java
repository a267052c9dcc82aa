/*
 * Confirm button of the connect dialog: it closes the dialog, then plays the typed URL in
 * VRPlayerActivity, or shows a short toast when the field is empty.
 */
package com.qualelio.pdlplayer.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ConnectOkListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;
    final EditText input;

    ConnectOkListener(MainActivity activity, AlertDialog dialog, EditText input) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the text is checked, so an empty entry also closes it and
        // the user must reopen it to try again.
        this.dialog.dismiss();
        String url = this.input.getText().toString();
        // Any non-empty text, even one without a scheme, is handed to Uri.parse unchanged.
        if (!TextUtils.isEmpty(url))
            VRPlayerActivity.start(activity, Uri.parse(url));
        else
            Toast.makeText(activity, "URL不能为空！", Toast.LENGTH_SHORT).show();
    }
}
