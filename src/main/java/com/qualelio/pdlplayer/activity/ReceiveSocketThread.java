/*
 * Runnable that binds ReceiveActivity's server socket and then serves incoming transfers one after
 * another through a ReceiveWorker until the socket is closed. If no port can be bound, it only
 * shows a toast on the UI thread.
 */
package com.qualelio.pdlplayer.activity;

import android.widget.Toast;

import java.net.ServerSocket;

class ReceiveSocketThread implements Runnable {
    final ReceiveActivity activity;

    ReceiveSocketThread(ReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // try ports downwards from 9999 until one can be bound
        int portNum = 9999;
        // The loop stops before 9000, so ports 9999 down to 9001 are tried, one lower after each
        // failed bind.
        while (portNum > 9000) {
            try {
                activity.serverSocket = new ServerSocket(portNum);
            } catch (Exception e) {
                portNum--;
                continue;
            }
            break;
        }

        // null means every port in the range failed to bind.
        if(activity.serverSocket != null) {
            activity.receiver = new ReceiveWorker(activity, activity.serverSocket);
            // ReceiveActivity closes the socket when it is destroyed, which ends this loop.
            while (!activity.serverSocket.isClosed()) {
                // Each call blocks in accept, handles one whole connection and returns, so senders
                // are served strictly one at a time.
                activity.receiver.receiveFile();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "未能绑定端口", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
