/*
 * A long press on a stored file shows a confirm dialog. If the user confirms, its
 * DeleteConfirmCallback deletes the file at that position.
 */
package com.qualelio.pdlplayer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.httpserver.util.DialogUtil;

class YetUploadingItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final YetUploadingActivity activity;

    YetUploadingItemLongClickListener(YetUploadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        DialogUtil.showConfirmDialog(activity, new DeleteConfirmCallback(this, position), activity.getResources()
                .getString(R.string.confirm), activity.getResources()
                .getString(R.string.confirm_dialog_msg));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
