/*
 * Runs after the user confirms the delete dialog opened by a long press in the YetUploading list.
 * It deletes the file at the pressed position from disk, removes it from the shared files list,
 * refreshes the adapter and toasts the result. Cancel does nothing.
 */
package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.util.ToastUtil;
import com.qualelio.pdlplayer.httpserver.util.ConfirmCallback;

import java.io.IOException;

class DeleteConfirmCallback implements ConfirmCallback {
    final YetUploadingItemLongClickListener listener;
    final int position;

    DeleteConfirmCallback(YetUploadingItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        try {
            // A false return from File.delete becomes an IOException, so the list entry stays and
            // the failure toast is shown.
            if (!listener.activity.files.get(position).delete()) {
                throw new IOException("cannot delete " + listener.activity.files.get(position));
            }
            // The entry is removed only after the disk delete succeeded, which keeps the list and
            // the folder in step. position must still point at the row that was pressed.
            listener.activity.files.remove(position);
            listener.activity.adapter.notifyDataSetChanged();
            ToastUtil.showToast(listener.activity, listener.activity.getResources()
                    .getString(R.string.delete_success));
        } catch (Exception e) {
            ToastUtil.showToast(listener.activity, listener.activity.getResources()
                    .getString(R.string.delete_fail));
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
