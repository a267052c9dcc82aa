/*
 * Selects the first mode label. mode2dText turns white, while the other two mode labels and both
 * screen labels turn grey. Its text is then stored in modeText, the value that the single-screen
 * and split-screen listeners branch on.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Color;
import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

    private final VRPlayerActivity activity;

    FirstTabClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode2dText.setTextColor(Color.WHITE);
        activity.mode3dText.setTextColor(Color.GRAY);
        activity.modeVrText.setTextColor(Color.GRAY);
        activity.ping1Text.setTextColor(Color.GRAY);
        activity.ping2Text.setTextColor(Color.GRAY);
        activity.modeText = activity.mode2dText.getText().toString();
    }
}
