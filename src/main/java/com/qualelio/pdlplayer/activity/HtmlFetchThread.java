package com.qualelio.pdlplayer.activity;

import android.util.Log;
import android.widget.Toast;

import com.qualelio.pdlplayer.httpserver.server.HttpServerControl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

class HtmlFetchThread extends Thread{
	
	final String url;
	final String encoding;
	final WifiTransmissionActivity activity;
	
	HtmlFetchThread(WifiTransmissionActivity act,String u,String enc){
		this.activity = act;
		this.url = u;
		this.encoding = enc;
	}

	@Override
	public void run() {
		// Reads the whole page, rejoining lines with \n, then serves it on port 8899. Any failure
		// is logged and shown, and the server is not started.
		StringBuffer sb = new StringBuffer();   
		String oneline;  
		try{   
			URL u = new URL(url);   
			BufferedReader reader = new BufferedReader(new InputStreamReader(u.openStream(), encoding));   
			while ((oneline = reader.readLine()) != null){
				sb.append(oneline).append("\n");   
			}
			activity.htmlContent = sb.toString();
			reader.close();
			HttpServerControl.setHtmlContent(activity.htmlContent);
			HttpServerControl.startServer(8899);
		} catch(Exception e){
			Log.e("afasf", e + "");
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
}
