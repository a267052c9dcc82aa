/*
 * Negative button of the connect dialog: it closes the dialog without reading the URL field or
 * starting playback.
 */
package com.qualelio.pdlplayer.activity;

import android.app.AlertDialog;
import android.view.View;

class ConnectNoListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ConnectNoListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
