/*
 * Opens Search2Activity from SearchActivity's field when the finger lifts, passing the field's
 * current text. Returning false leaves the event unconsumed, so the field still runs its normal
 * touch handling.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the search field opens the result screen with the typed keyword in "key".
 */
class SearchEditTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    SearchEditTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(activity, Search2Activity.class);
            intent.putExtra("key", activity.searchEdit.getText().toString());
            activity.startActivity(intent);
        }
        return false;
    }
}
