/*
 * Selects the second mode label. mode3dText turns white, while the other two mode labels and both
 * screen labels turn grey. Its text is then stored in modeText, which the screen-layout listeners
 * compare against.
 */
package com.qualelio.pdlplayer.activity;

import android.graphics.Color;
import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

    private final VRPlayerActivity activity;

    SecondTabClickListener(VRPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode3dText.setTextColor(Color.WHITE);
        activity.mode2dText.setTextColor(Color.GRAY);
        activity.modeVrText.setTextColor(Color.GRAY);
        activity.ping1Text.setTextColor(Color.GRAY);
        activity.ping2Text.setTextColor(Color.GRAY);
        activity.modeText = activity.mode3dText.getText().toString();
    }
}
