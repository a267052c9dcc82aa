/*
 * Screen for phone-to-phone Wi-Fi video sharing. initData sets up the Wi-Fi manager, both handlers
 * and the progress dialog that WifiShareButtonListener drives from the receive and send buttons.
 * The state flags are volatile because worker threads started for this screen share them.
 * showStatus and updateState report progress on screen, and startHotspot switches the device
 * hotspot through WifiHotspotUtil.
 */
package com.qualelio.pdlplayer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.widget.Toobar;
import com.qualelio.pdlplayer.wifishare.wifi.WifiHotspotUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;

/**
 * wifi分享：收片的手机广播自己并等待连接，传片的手机搜索收片的手机，找不到时开热点
 */
public class WifiShareAcvitvity extends BaseActivity {

    /**
     * Log tag that UdpSender uses as well.
     */
    static final String TAG = "WifiShareAcvitvity";
    /**
     * Static fields live as long as the process and are shared across the package, so a later
     * share session sees the values an earlier one left unless they are reset.
     */
    static volatile boolean messageReceived;
    //收片时连上来的传片手机的IP地址
    static String hostIp;
    static DatagramSocket udpSocket;
    static DatagramPacket udpPacket;
    static ReceiveActivity receiveActivity;

    Button receiveButton;
    private Button sendButton;
    private TextView statusText;
    ProgressDialog progressDialog;
    WifiManager wifiManager;
    String broadcastMessage = "VidShare";
    /**
     * A fixed 40 bytes; a datagram received into it keeps only its first 40 bytes.
     */
    byte[] udpBuffer = new byte[40];
    volatile boolean broadcasting;
    volatile boolean accepted;
    volatile boolean peerConnected;
    volatile boolean timedOut;
    volatile boolean connected;
    volatile boolean searching;
    boolean hotspotStarted;
    volatile boolean sending;
    Socket socket;
    Thread receiveThread;
    UdpDiscoverThread discoverThread;
    UdpSender sender = new UdpSender();
    WifiShareMessageHandler broadcastHandler;
    WifiShareHotspotHandler discoverHandler;
    private Thread hotspotWaitThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_share;
    }

    @Override
    protected void initView() {
        Toobar toolbar = (Toobar) findViewById(R.id.toobar);
        toolbar.setTitle("WIFI分享");
        toolbar.setLeftImage(R.mipmap.back_image);
        toolbar.setOnLeftBarBtnClickListener(new WifiShareCloseListener(this));
        receiveButton = (Button) findViewById(R.id.receive_button);
        sendButton = (Button) findViewById(R.id.send_button);
        statusText = (TextView) findViewById(R.id.status_tv);
    }

    @Override
    protected void initListener() {
        WifiShareButtonListener listener = new WifiShareButtonListener(this);
        receiveButton.setOnClickListener(listener);
        sendButton.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        broadcastHandler = new WifiShareMessageHandler(this);
        discoverHandler = new WifiShareHotspotHandler(this);
        // Made once on the UI thread; showStatus reuses it, so each call only shows the same
        // dialog again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在搜索设备。。。");
    }

    @Override
    protected void loadData() {
    }

    void showStatus(String status) {
        statusText.setText(status);
        progressDialog.show();
    }

    /**
     * 0: the broadcast found no receiver; 1: a watchdog tick while waiting in hotspot mode. The
     * first tick starts the wait for this phone to join the sender's hotspot.
     */
    void updateState(int state) {
        if (state == 0) {
            statusText.setText("局域网内没有搜索到可用设备");
            return;
        }
        statusText.setText("正在热点模式下搜索设备");
        // The null check starts the wait thread once per activity instance, on the first tick;
        // later ticks only refresh the text.
        if (hotspotWaitThread == null) {
            hotspotWaitThread = new Thread(new HotspotWaitRunnable(this));
            hotspotWaitThread.start();
        }
    }

    String getLocalIp() {
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    /**
     * Turns the VidShare hotspot on or off; hotspotStarted tells whether it is on afterwards.
     */
    boolean startHotspot(boolean enable) {
        boolean done = enable
                ? WifiHotspotUtil.startHotspot(wifiManager, "VidShare", "<HOTSPOT_PASSWORD>")
                : WifiHotspotUtil.disableHotspot(wifiManager);
        // hotspotStarted is read back from the device instead of taken from done, so it follows
        // the real state even when the call reports failure.
        hotspotStarted = WifiHotspotUtil.isHotspotEnabled(wifiManager);
        return done;
    }
}
