/*
 * Polls the activity's broadcasting flag once a second on its own thread, posting message 9 to the
 * broadcast handler each round, plus message 10 on every round once more than 15 seconds have
 * passed since run began.
 */
package com.qualelio.pdlplayer.activity;

class BroadcastWatchdogRunnable implements Runnable {

	final UdpBroadcastThread thread;

	BroadcastWatchdogRunnable(UdpBroadcastThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		long connecting = System.currentTimeMillis();

		while (thread.activity.broadcasting) {
			if (System.currentTimeMillis() - connecting > 15000) {
				thread.activity.broadcastHandler.sendEmptyMessage(10);
			}
			thread.activity.broadcastHandler.sendEmptyMessage(9);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
