/*
 * Lists incoming items while a background receive thread runs. onCreate builds the toolbar and a
 * ReceiveAdapter over the videos list, then starts ReceiveSocketThread with this activity.
 * updateProgress lets progress reach one row without rebuilding the list. finish clears the static
 * reference that WifiShareAcvitvity keeps to this screen, and onDestroy closes serverSocket if one
 * is set.
 */
package com.qualelio.pdlplayer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.ReceiveAdapter;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.widget.Toobar;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class ReceiveActivity extends Activity {
	ServerSocket serverSocket;
	ReceiveWorker receiver;
	private ListView listView;
	List<VideoBean> videos;
	ReceiveAdapter adapter;
	/**
	 * Stores the progress on the bean and redraws only that row's view. For example, index 7 with
	 * first visible row 5 picks child 2. If the row is off screen, getChildAt returns null and
	 * that null is passed on to the adapter. Since this touches views, it has to run on the main
	 * thread.
	 */
	final void updateProgress(int index, int process) {
		int firstindex = listView.getFirstVisiblePosition();

		VideoBean bean = videos.get(index);
		bean.setCurrentProcess(process);

		// child views are indexed relative to the first visible row
		View view = listView.getChildAt(index - firstindex);
		adapter.updateProgressView(view, index);
	}

	@Override
	public void finish() {
		WifiShareAcvitvity.receiveActivity = null;
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_receive);

		Toobar toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setTitle("接受中");
		toolbar.setLeftImage(R.mipmap.back_image);
		toolbar.setOnLeftBarBtnClickListener(new ReceiveBackListener(this));

		videos = new ArrayList<VideoBean>();
		adapter = new ReceiveAdapter(this, videos);

		listView = (ListView) findViewById(R.id.data_lv);
		listView.setAdapter(adapter);

		Thread thread = new Thread(new ReceiveSocketThread(this));
		thread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the port and ends the receive thread.
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
