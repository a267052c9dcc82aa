/*
 * Video selection screen for Wi-Fi sending. initData runs IpCheckThread and loadData runs
 * VideoLoadThread, each given this activity. List taps go to WifiSendItemClickListener, which can
 * reach the package-private lists. The OK button checks that at least one video is picked and that
 * the static selectedIp looks like an IPv4 address, then opens TransmissionActivity with both.
 * getArpText returns the first column of the table at arpPath, one entry per line.
 */
package com.qualelio.pdlplayer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.adapter.VideoAdapter;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.bean.VideoBean;
import com.qualelio.pdlplayer.widget.Toobar;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * wifi传输数据连接界面
 */
public class WifiSendActivity extends BaseActivity implements View.OnClickListener {

    private Toobar toolbar;
    private Button okButton;
    TextView wifiText;
    StringBuilder arpText= null;
    VideoAdapter adapter;
    ListView listView;
    List<VideoBean> videos;
    /**
     * Holds the last successfully read column; starts empty.
     */
    ArrayList<String> arpEntries = new ArrayList<>();
    int selectedCount = 0;
    List<VideoBean> selectedVideos = new ArrayList<>();
    List<VideoBean> allVideos = new ArrayList<>();
    //连接设备的Ip地址
    public static String selectedIp;
    //arp表的路径，测试时指向自己的文件
    static String arpPath = "/proc/net/arp";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_send;
    }

    @Override
    protected void initView() {

        toolbar = (Toobar) findViewById(R.id.toobar);
        toolbar.setTitle("视频选择");
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new Toobar.OnLeftBarBtnClickListener() {
            @Override
            public void onLeftBtnClick() {
                onBackPressed();
            }
        });
        wifiText = (TextView) findViewById(R.id.my_wifi_tv);
        okButton = (Button) findViewById(R.id.buttonok);
        okButton.setSelected(true);
        videos = new ArrayList<>();
       listView = (ListView) findViewById(R.id.data_lv);

    }

    @Override
    protected void initListener() {
        okButton.setOnClickListener(this);
        listView.setOnItemClickListener(new WifiSendItemClickListener(this));
    }

    @Override
    protected void initData() {
      IpCheckThread ipCheckThread = new IpCheckThread(this);
       // The IP check runs on its own thread, off the UI thread.
       new Thread(ipCheckThread).start();
    }

    @Override
    protected void loadData() {
        loadVideos();
    }

    private void loadVideos() {
        new VideoLoadThread(this).start();
    }



    //读取arp表
    private ArrayList<String> readArpTable() throws IOException {
        ArrayList<String> arpList = new ArrayList<String>();
        // Opened before the try, so if the file cannot be opened the IOException is thrown with
        // nothing left to close.
        BufferedReader bufferedReader = new BufferedReader(new FileReader(arpPath));
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // Splits on runs of spaces. Every line with four or more fields contributes its
                // first field, whatever that field holds.
                String[] ipInLine = line.split(" +");
                if (ipInLine != null && ipInLine.length >= 4) {
                    arpList.add(ipInLine[0]);
                }
            }
        } finally {
            // Closed even if a read throws.
            bufferedReader.close();
        }
        return arpList;
    }

    /**
     * If reading fails, arpEntries keeps its earlier value, which is empty on the first call. The
     * for-each walks the list it started with, so reassigning arpEntries inside the loop does not
     * change the loop.
     */
    public String getArpText(){
        try {
            arpEntries = readArpTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        arpText = new StringBuilder();
        for (String ip : arpEntries) {
            // Each entry ends with a newline: two entries give "a\nb\n", and no entries give an
            // empty string.
            arpText.append(ip).append("\n");
            try {
                arpEntries = readArpTable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arpText.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.buttonok:
                // The selection is checked first, so with nothing picked the IP is never looked
                // at.
                if(selectedVideos.size() < 1){
                    Toast.makeText(WifiSendActivity.this,
                            "请选择您要传输的视频文件。。。",Toast.LENGTH_SHORT).show();
                }else if(WifiSendActivity.isValidIp(selectedIp)) {
                    Intent intent = new Intent(WifiSendActivity.this, TransmissionActivity.class);
                    intent.putExtra("ip", selectedIp);
                    // The cast is needed for putExtra; the list is an ArrayList, which is
                    // Serializable.
                    intent.putExtra("videos", (Serializable) selectedVideos);
                    startActivity(intent);
                }else{
                    Toast.makeText(WifiSendActivity.this,
                            "等待链接中。。。",Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }
    }

   public static boolean isValidIp(String ipAddress) {
        boolean valid = true;
        if (ipAddress == null) {
            return false;
        }
        // The trim inside each loop also drops other whitespace once a space has been found at
        // that end.
        while (ipAddress.startsWith(" ")) {
            ipAddress = ipAddress.substring(1, ipAddress.length()).trim();
        }
        while (ipAddress.endsWith(" ")) {
            ipAddress = ipAddress.substring(0, ipAddress.length() - 1).trim();
        }
        if (ipAddress.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
            String[] parts = ipAddress.split("\\.");
            // The regex has already ensured exactly four digit-only parts, so split yields four
            // entries and parseInt cannot throw.
            if (Integer.parseInt(parts[0]) >= 255 || Integer.parseInt(parts[1]) >= 255
                    || Integer.parseInt(parts[2]) >= 255 || Integer.parseInt(parts[3]) >= 255) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }



}
