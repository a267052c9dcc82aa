/*
 * Wraps one reusable DatagramSocket for sending text: build makes a packet for a host name and
 * port, send opens the socket on first use and reuses it after that, and reset closes it so the
 * next send opens a new one.
 */
package com.qualelio.pdlplayer.activity;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends a text to host:port in one UDP datagram (WifiShareAcvitvity.sender, used by
 * SendDelayRunnable).
 */
class UdpSender {

    private DatagramSocket socket;

    void reset() {
        if (socket != null) {
            socket.close();
        }
        socket = null;
    }

    DatagramPacket build(String host, String content, int port) {
        // getBytes uses the platform default charset.
        byte[] data = content.getBytes();
        try {
            return new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
        } catch (IOException e) {
            Log.e(WifiShareAcvitvity.TAG, e.toString());
            return null;
        }
    }

    void send(DatagramPacket packet) {
        try {
            if (socket == null) {
                socket = new DatagramSocket();
            }
            socket.send(packet);
        } catch (Exception e) {
            Log.e(WifiShareAcvitvity.TAG, e.toString());
        }
    }
}
