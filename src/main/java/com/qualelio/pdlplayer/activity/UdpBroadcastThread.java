/*
 * Sends the given message as a UDP datagram to port 43708 at broadcastAddress, over and over, with
 * a fresh socket bound to that port for each datagram and a 10 ms pause after each send. The loop
 * ends when stopped is set, when the activity reports a connected peer, or after 8 seconds. On a
 * timeout it posts message 7 and starts a thread running BroadcastWatchdogRunnable. Message 8 is
 * posted to the broadcast handler whenever the loop ends.
 */
package com.qualelio.pdlplayer.activity;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * UDP 广播
 */
public class UdpBroadcastThread extends Thread{
	
    private String message;
    /**
     * Volatile, so a stop request from another thread is seen on the next pass.
     */
    public volatile boolean stopped = false;
    /**
     * Where the datagrams go; tests point it at 127.0.0.1.
     */
    static String broadcastAddress = "255.255.255.255";
    final WifiShareAcvitvity activity;

    public UdpBroadcastThread(WifiShareAcvitvity activity, String message ) {
    	this.activity = activity;
        this.message = message;
    }

    private DatagramSocket socket;

    @Override
	public void run() {
        // Cleared first, so only a timeout from this run reaches the check after the loop.
        activity.timedOut = false;
        long time = System.currentTimeMillis();

        while (true) {
            if (stopped) {
                break;
            }

            DatagramPacket packet = null;

            try {
                if (socket == null) {
                    // Created unbound so that SO_REUSEADDR can be set before bind, which is the
                    // only order in which it takes effect.
                    socket = new DatagramSocket(null);
                    socket.setReuseAddress(true);
                    socket.bind(new InetSocketAddress(43708));
                }
                // The packet starts on the activity's buffer with length 40, but setData below
                // replaces it with the message bytes, so the message length is not capped by that
                // buffer.
                packet = new DatagramPacket(activity.udpBuffer, 40);
                // getBytes uses the platform default charset.
                byte[] data = message.getBytes();
                packet.setData(data);
                packet.setLength(data.length);
                packet.setPort(43708);
                packet.setAddress(InetAddress.getByName(broadcastAddress));
            } catch (Exception e) {
                Log.e(WifiShareAcvitvity.TAG, e.toString());

            }

            try {
                socket.send(packet);
                sleep(10);
            } catch (Exception e) {
                Log.e(WifiShareAcvitvity.TAG, e.toString());
            }

            socket.close();
            // a closed socket cannot send again, so open a new one next round
            socket = null;

            // Measured from the start of run, so the loop gives up after about 8 seconds of
            // sending, however many datagrams went out.
            long timeElapsed = System.currentTimeMillis() - time;
            if (timeElapsed > 8000) {
                activity.timedOut = true;
                break;
            }

            Log.i("tag", "show");

            // The peer flag is consumed here, so it does not stop the next broadcast run at once.
            if (activity.peerConnected) {
                activity.peerConnected = false;
                break;
            }
        }

        Log.i("tag", "show");

        if (activity.timedOut) {
            activity.timedOut = false;
            activity.broadcastHandler.sendEmptyMessage(7);
            Thread timerThread = new Thread(new BroadcastWatchdogRunnable(this));
            timerThread.start();
        }
        activity.broadcastHandler.sendEmptyMessage(8);
    }

}
