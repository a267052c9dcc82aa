package com.qualelio.pdlplayer.activity;

import android.view.View;

class ConnectNoListener implements View.OnClickListener {
    final MainActivity activity;
    final android.support.v7.app.q dialog;

    ConnectNoListener(MainActivity activity, android.support.v7.app.q dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
