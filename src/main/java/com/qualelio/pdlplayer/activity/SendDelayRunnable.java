/*
 * Resets the activity's sender, waits two seconds, then builds and sends one message for the given
 * host, content and port. Finally it clears the sending flag.
 */
package com.qualelio.pdlplayer.activity;

class SendDelayRunnable implements Runnable{
	
	final WifiShareAcvitvity activity;
	final String host;
	final String content;
	final int port;
	
	SendDelayRunnable(WifiShareAcvitvity act,String h,String cont,int p){
		this.activity = act;
		this.host = h;
		this.content = cont;
		this.port = p;
	}

	@Override
	public void run() {
		activity.sender.reset();

		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		activity.sender.send(activity.sender.build(host, content, port));

		activity.sending = false;
	}
	
}
