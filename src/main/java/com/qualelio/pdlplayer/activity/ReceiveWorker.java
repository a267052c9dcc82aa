package com.qualelio.pdlplayer.activity;

import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.httpserver.util.PathUtil;
import com.qualelio.pdlplayer.httpserver.util.StorageConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

class ReceiveWorker {
    private ServerSocket serverSocket;
    private int videoIndex;
    private VideoBean currentVideo;
    int progress;
    final ReceiveActivity activity;

    public ReceiveWorker(ReceiveActivity activity, ServerSocket ss) {
        this.activity = activity;
        this.videoIndex =0;
        serverSocket = ss;
    }

    // reads a file name (UTF), the byte size (long) and then the file content
    public void receiveFile() {
        try {
            currentVideo  = new VideoBean();
            Socket socket = serverSocket.accept();

            String saveDir = PathUtil.resolvePath(StorageConfig.rootDir);
            try {
                DataInputStream fromClient = new DataInputStream(socket.getInputStream());
                File dir = new File(saveDir);
                if(!dir.exists()) {
                    dir.mkdir();
                }
                String fileName = fromClient.readUTF();
                currentVideo.setName(fileName);
                String newFileName = saveDir + "/" + new File(fileName).getName();
                FileOutputStream toFile = new FileOutputStream(new File(newFileName));
                byte[] bufferArray = new byte[1024];
                double count = 0;
                int index;
                dir.length();
                double progress = 0.0;

                long size = fromClient.readLong();

                currentVideo.setSize(size / 1024);
                currentVideo.setSelect(true);
                activity.videos.add(currentVideo);
                index = this.videoIndex;
                activity.runOnUiThread(new AdapterRefreshRunnable(this));

                while ((count = fromClient.read(bufferArray, 0, bufferArray.length)) > 0) {
                    progress += count;
                    toFile.write(bufferArray, 0, (int) count);
                    this.progress = (int) (100.0 * progress / size);
                    activity.runOnUiThread(new ReceiveProgressRunnable(this, index));
                    toFile.flush();
                }
                toFile.close();
                fromClient.close();
                socket.close();
                this.videoIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
