/*
 * Selects the third mode label. modeVrText turns white, while the other two mode labels and both
 * screen labels turn grey. Its text is then stored in modeText, which the screen listeners check
 * against "VR".
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Color;
import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {

    private final VRPlayerActivity activity;

    ThirdTabClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.modeVrText.setTextColor(Color.WHITE);
        activity.mode3dText.setTextColor(Color.GRAY);
        activity.mode2dText.setTextColor(Color.GRAY);
        activity.ping1Text.setTextColor(Color.GRAY);
        activity.ping2Text.setTextColor(Color.GRAY);
        activity.modeText = activity.modeVrText.getText().toString();
    }
}
