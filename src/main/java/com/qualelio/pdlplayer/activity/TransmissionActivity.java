/*
 * Sender side of a Wi-Fi transfer. It takes a list of videos and a receiver IP from the launching
 * intent and shows them in a list with a progress bar per row. It sends one file on a background
 * thread through FileSendTask, which is handed this activity. The counters, socket and stream
 * fields are package-private, so the task can reach them, and sendVideo resets them before each
 * send. updateProgress writes a percentage into one VideoBean and redraws only that row.
 */
package com.qualelio.pdlplayer.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.ReceiveAdapter;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.widget.Toobar;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 数据传输页面
 * 发送端
 */
public class TransmissionActivity extends BaseActivity {

   private ListView listView;
    private ReceiveAdapter adapter;
    List<VideoBean> videos;
    int currentIndex = 0;
    VideoBean currentVideo = null;
    int sentPercent = 0;
    /**
     * Port passed to every send; the receiver has to listen on this same port.
     */
    private int port = 9999;
    //采用byte数组发送文件
    int sentBytes;
    //已发送的字节数
    double sentTotal;
    byte[] buffer;
    Socket socket;
    //要连接的服务端IP地址和端口.
    String ip;
    DataOutputStream outputStream;
    //输入流
    FileInputStream fileInputStream;
    //发送文件是否成功
    boolean sendSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initView() {
        Toobar toolbar = (Toobar) findViewById(R.id.toobar);
        toolbar.setTitle("传输中");
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
            @Override
            public void onLeftBtnClick() {
                onBackPressed();
            }
        });
       videos = new ArrayList<>();
        // If the "videos" extra is missing, addAll receives null and throws a
        // NullPointerException.
        videos.addAll((Collection<VideoBean>) getIntent().getSerializableExtra("videos"));
        ip = getIntent().getStringExtra("ip");
        // The adapter shares this same list, so a value set with setCurrentProcess on an item is
        // what the adapter draws.
        adapter = new ReceiveAdapter(TransmissionActivity.this,videos);
        listView = (ListView) findViewById(R.id.data_lv);
        listView.setAdapter(adapter);
        Log.e("ip",ip);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
            // Only the item at currentIndex (0 at first) is sent here. An empty list makes get
            // throw IndexOutOfBoundsException.
            VideoBean video = videos.get(currentIndex);

            // getImageUrl() is passed as the file path; the name is used only in the returned
            // message.
            sendVideo(video.getName(),video.getImageUrl(),ip,port);

    }

    //****发送端******
    /**
     * 数据发送端初始化
     */
    public String sendVideo(final String filename, final String filePath, final String receiver, final int port) {
        //初始化字段
        sentBytes = 0;
        sentTotal = 0;
        buffer = null;
        socket = null;
        outputStream = null;
        fileInputStream = null;
        sendSuccess = false;
        //新建一个线程去发送文件
        Thread sendThread = new Thread(new FileSendTask(this,filePath,receiver,port));
        sendThread.start();
        Log.e("ip",sendSuccess?"成功":"失败");
      return filename+" 发送完成";
    }

    /**
     * 传输中进度条更新
     * @param index
     * @param current
     */
    void updateProgress(int index, int current) {
        // The list child for an item sits at the item index minus the first visible position: with
        // item 3 at the top, item 5 is child 2. If the row is off screen, getChildAt returns null,
        // and that null is passed to the adapter.
        int firstItemPosition = listView.getFirstVisiblePosition();
        videos.get(index).setCurrentProcess(current);
        View view1 = listView.getChildAt(index - firstItemPosition);
        adapter.updateProgressView(view1, index);
    }
}
