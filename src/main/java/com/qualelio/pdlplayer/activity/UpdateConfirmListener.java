/*
 * Positive button of the update dialog: it starts UpdateService with app-name and download-address
 * extras, then dismisses the dialog.
 */
package com.qualelio.pdlplayer.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualelio.pdlplayer.service.UpdateService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, UpdateService.class);

        // These extra keys must match what UpdateService reads. The download address is fixed
        // here, not taken from the version response.
        intent.putExtra("Key_App_Name", "VR工具箱");
        intent.putExtra("Key_Down_Url", "http://svr.videoapp.example/VR工具箱.apk");
        activity.startService(intent);
        dialogInterface.dismiss();
    }
}
