/*
 * Click listener of Search2Activity's submit view; it only finishes the activity and reads no
 * search text.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;

class SearchSubmitListener implements View.OnClickListener{
    final Search2Activity activity;

    SearchSubmitListener(Search2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
