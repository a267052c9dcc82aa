/*
 * Streams one file over a TCP socket and then starts sending the next video in the activity's
 * list. The wire order is the file name as a UTF string, then the length as a long, then raw
 * chunks of up to 1024 bytes. After each chunk is read, a progress update is posted to the UI
 * thread. The socket, streams, buffer and byte counters are fields of the activity, so the
 * activity and this task share that state. After cleanup the task waits two seconds, advances
 * currentIndex and calls sendVideo for the next entry, if there is one.
 */
package com.qualelio.pdlplayer.activity;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

class FileSendTask implements Runnable {

    final TransmissionActivity activity;
    private final String path;
    private final String host;
    private final int port;

    FileSendTask(TransmissionActivity activity, String path, String host, int port) {
        this.activity = activity;
        this.path = path;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            File file = new File(path);
            // The length is taken before connecting. For a missing file File.length() returns 0,
            // and opening the FileInputStream then throws, which ends in the catch block.
            long fileLength = file.length();
            activity.socket = new Socket(); //打开socket
            SocketAddress socAddress = new InetSocketAddress(host, port);
            activity.socket.connect(socAddress);

            activity.outputStream = new DataOutputStream(activity.socket.getOutputStream());
            activity.fileInputStream = new FileInputStream(path); //读取文件流
            activity.buffer = new byte[1024]; //每次写1024个字节

            activity.outputStream.writeUTF(file.getName());
            activity.outputStream.flush();

            // The size in bytes, which the receiver's progress divides by.
            activity.outputStream.writeLong(file.length()); //发送文件大小
            activity.outputStream.flush();

            // read returns -1 at end of stream, so the loop ends at end of file. Each chunk is
            // counted and reported before it is written to the socket.
            while ((activity.sentBytes = activity.fileInputStream.read(activity.buffer, 0,
                    activity.buffer.length)) > 0) {
                activity.sentTotal += activity.sentBytes;
                activity.sentPercent = (int) (activity.sentTotal / fileLength * 100);
                // The index is captured now because currentIndex advances once this file is
                // finished, while the posted runnable may run later.
                int index = activity.currentIndex;
                activity.runOnUiThread(new ProgressUpdateRunnable(this, index));
                Log.e("ip", "长度" + fileLength);
                Log.e("ip", "进度" + activity.sentTotal);
                Log.e("ip", "currentProcess" + activity.sentPercent);
                Log.e("ip", "已传输：" + (activity.sentTotal / fileLength * 100) + "%");
                activity.outputStream.write(activity.buffer, 0, activity.sentBytes);
                activity.outputStream.flush();
            }
            // sendSuccess becomes true only when the counted bytes equal the length taken at the
            // start. Otherwise it keeps its earlier value.
            if (activity.sentTotal == fileLength) {
                activity.sendSuccess = true;
            }

        } catch (Exception e) {
            Log.e("ip", "客户端文件传输异常");
            activity.sendSuccess = false;
            e.printStackTrace();
        } finally {
            if (activity.outputStream != null) {
                try {
                    activity.outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (activity.fileInputStream != null) {
                try {
                    activity.fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (activity.socket != null) {
                try {
                    activity.socket.close();

                    // wait before sending the next video in the list
                    try {
                        // This chaining step runs only when a socket was created and closing it
                        // succeeded. An IOException from close skips straight to its catch, and no
                        // next video is sent.
                        Thread.sleep(2 * 1000);
                        activity.currentIndex++;
                        if (activity.currentIndex < activity.videos.size()) {
                            activity.currentVideo = activity.videos.get(activity.currentIndex);
                            // The next send goes to activity.ip rather than this task's host,
                            // using the same port.
                            activity.sendVideo(activity.currentVideo.getName(), activity.currentVideo.getImageUrl(), activity.ip, port);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
