/*
 * Listens on UDP port 43708; the first datagram received gives the peer's address. That address is
 * posted to the discover handler, followed by message 1 and a TCP connection to port 8080 on the
 * address, which is closed again right away. Before listening it schedules messages 3 and 2 for
 * 7.5 and 8 seconds later. The loop is checked only after each receive returns or fails. It ends
 * when a datagram has arrived, setting connected, or when searching is found false, and it closes
 * the static socket in either case.
 */
package com.qualelio.pdlplayer.activity;

import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Broadcast Receiving Class
 */
public class UdpDiscoverThread extends Thread{
	
	final WifiShareAcvitvity activity;

	public UdpDiscoverThread(WifiShareAcvitvity activity){
		this.activity = activity;
	}
	
    @Override
	public void run() {
        // Cleared at the start and set only once a datagram has arrived.
        activity.connected = false;
        // A 256-byte buffer; a longer datagram is cut to fit, and only the sender's address is
        // read from it.
        byte[] ip = new byte[256];
        try {
            WifiShareAcvitvity.udpSocket = new DatagramSocket(43708);
            WifiShareAcvitvity.udpPacket = new DatagramPacket(ip, ip.length);
        } catch (SocketException e1) {
            e1.printStackTrace();
        }

        activity.discoverHandler.sendEmptyMessageDelayed(3, 7500);
        activity.discoverHandler.sendEmptyMessageDelayed(2, 8000);

        do {
            try {
                WifiShareAcvitvity.udpSocket.receive(WifiShareAcvitvity.udpPacket);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The packet has no address until a datagram is received into it, so a null here means
            // the receive failed.
            if (WifiShareAcvitvity.udpPacket.getAddress() != null) {
            	
                // For a received packet, InetAddress.toString gives an empty host name then a
                // slash, so substring(1) leaves just the address text.
                String ipAddress = WifiShareAcvitvity.udpPacket.getAddress().toString();

                Message message = new Message();
                message.obj = ipAddress.substring(1);
                activity.discoverHandler.sendMessage(message);

                try {
                    String serverIp = WifiShareAcvitvity.udpPacket.getAddress().toString()
                            .substring(1);
                    activity.discoverHandler.sendEmptyMessage(1);
                    // Opened only to reach the peer's TCP listener on port 8080; the finally block
                    // closes it straight away.
                    activity.socket = new Socket(serverIp, 8080);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (activity.socket != null) {
                            Log.i("tag", "socket close");
                            activity.socket.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            if (WifiShareAcvitvity.udpPacket.getAddress() != null) {
                activity.connected = true;
                WifiShareAcvitvity.udpSocket.close();
                return;
            }

            // Reached only after a failed receive; if searching was turned off, it is set back on
            // and the thread ends.
            if (!activity.searching) {
                activity.searching = true;
                WifiShareAcvitvity.udpSocket.close();
                return;
            }
        } while (true);
    }
}
