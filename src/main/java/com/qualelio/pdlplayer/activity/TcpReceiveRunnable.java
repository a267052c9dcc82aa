/*
 * Listens on TCP port 8080 for one peer per round and reads everything the peer sends until its
 * stream ends. The text, with the peer's address first, goes to the broadcast handler. Accepting a
 * peer also sets the activity's peerConnected and accepted flags. Each round opens and closes its
 * own server socket, and the loop ends when messageReceived is true at the end of a round, which a
 * complete read always sets.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

class TcpReceiveRunnable implements Runnable{
	
	final WifiShareAcvitvity activity;
	
	TcpReceiveRunnable(WifiShareAcvitvity act){
		this.activity = act;
	}

	@Override
	public void run() {
        do {
            // Cleared at the start of each round, so a round that fails with an IOException loops
            // back and listens again.
            WifiShareAcvitvity.messageReceived = false;
            ServerSocket serverSocket = null;
            Socket clientSocket = null;
            BufferedReader br = null;
            try {
                Log.i("TcpReceive", "ServerSocket +++++++");
                // A new server socket is made every round and closed in finally, so the next round
                // can bind port 8080 again.
                serverSocket = new ServerSocket(8080);
                clientSocket = serverSocket.accept();
                Log.i("TcpReceive", "connect +++++++");
                if (clientSocket == null) {
                    continue;
                }

                activity.peerConnected = true;
                activity.accepted = true;

                String result = null;
                br = new BufferedReader(new InputStreamReader(
                        clientSocket.getInputStream()));
                StringBuilder results = new StringBuilder();
                // The peer's address comes first with no separator, and each following line is
                // appended with its line break dropped.
                results.append(clientSocket.getInetAddress().getHostAddress());
                while ((result = br.readLine()) != null) {
                    results.append(result);
                }
                Log.i("TcpReceive", "connect :" + results.toString());
                Message message = new Message();
                // Trimming removes leading and trailing whitespace from the joined text.
                message.obj = results.toString().trim();

                WifiShareAcvitvity.messageReceived = true;
                activity.broadcastHandler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the reader, then the client, then the server in a single try, so a
                // failing close skips the ones after it.
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (clientSocket != null) {
                        clientSocket.close();
                    }
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } while (!WifiShareAcvitvity.messageReceived);
	}
}
