/*
 * Receives files pushed over a plain TCP socket into the app's storage folder and mirrors each
 * transfer in ReceiveActivity's list. receiveFile handles one connection per call and is called in
 * a loop by ReceiveSocketThread. UI updates are posted as AdapterRefreshRunnable and
 * ReceiveProgressRunnable, which read currentVideo and progress from this worker.
 */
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
    /**
     * Next list row index, raised once for each connection that gets past the header. It matches
     * the order in which rows are added to activity.videos.
     */
    private int videoIndex;
    private VideoBean currentVideo;
    /**
     * Percentage of the current file received so far. It is written on the receiving thread and
     * read by the progress runnable posted after it.
     */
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
            FileOutputStream toFile = null;
            try {
                DataInputStream fromClient = new DataInputStream(socket.getInputStream());
                File dir = new File(saveDir);
                if(!dir.exists()) {
                    dir.mkdir();
                }
                String fileName = fromClient.readUTF();
                currentVideo.setName(fileName);
                // Only the last path segment of the sent name is kept, so the file lands directly
                // in saveDir. An existing file with that name is overwritten.
                String newFileName = saveDir + "/" + new File(fileName).getName();
                toFile = new FileOutputStream(new File(newFileName));
                byte[] bufferArray = new byte[1024];
                int count;
                int index;
                double received = 0.0;

                long size = fromClient.readLong();

                // Size is stored in kilobytes by integer division: 2,048,000 bytes gives 2000.
                currentVideo.setSize(size / 1024);
                currentVideo.setSelect(true);
                // The row is added on the UI thread, and it keeps its index even if the transfer fails.
                index = this.videoIndex++;
                activity.runOnUiThread(new AdapterRefreshRunnable(this, currentVideo));

                // Reads until end of stream; the header size is used only for progress and does
                // not stop the loop. Example: after 524,288 bytes of a 2,048,000-byte file,
                // progress is 100 * 524288 / 2048000 = 25.
                while ((count = fromClient.read(bufferArray, 0, bufferArray.length)) > 0) {
                    received += count;
                    toFile.write(bufferArray, 0, count);
                    this.progress = (int) (100.0 * received / size);
                    // A new runnable is posted after every read, each carrying this transfer's row
                    // index.
                    activity.runOnUiThread(new ReceiveProgressRunnable(this, index));
                    toFile.flush();
                }
                toFile.close();
                fromClient.close();
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
                // toFile is still null if the failure came before the output file was opened.
                if (toFile != null) {
                    toFile.close();
                }
                socket.close();
            }
        } catch (Exception e) {
            // Failures in accept or while closing land here and the caller's loop goes on. Once
            // the socket is closed, accept throws and the loop's isClosed check ends it.
            e.printStackTrace();
        }
    }
}
