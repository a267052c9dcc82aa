/*
 * Home screen with a settings entry in the toolbar and four image buttons that open the local,
 * search and share screens or a connect dialog. loadData sends an asynchronous version check
 * through HttpUtil, and VersionCheckCallback, bound to this activity, handles the reply.
 * showUpdateDialog offers confirm and cancel handlers for an update message. showConnectDialog
 * builds a custom dialog whose text field, clear icon and two buttons are wired to helper
 * listeners that share the same EditText and dialog instances.
 */
package com.qualelio.pdlplayer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.base.BaseActivity;
import com.qualelio.pdlplayer.util.AppUtils;
import com.qualelio.pdlplayer.util.HttpUtil;
import com.qualelio.pdlplayer.widget.Toobar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private Toobar toolbar;

	private ImageView localButton;
	private ImageView searchButton;
	private ImageView connectButton;
	private ImageView shareButton;
	/**
	 * Filled in initView from AppUtils using the application context.
	 */
	String deviceId;

	/**
	 * Builds a two-button alert around the given text. The confirm and cancel handlers each
	 * receive this activity.
	 */
	void showUpdateDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("版本更新提示：").setMessage(
				message);
		builder.setPositiveButton("确定", new UpdateConfirmListener(this));
		builder.setNegativeButton("取消", new UpdateCancelListener(this));

		builder.create().show();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView() {
		deviceId = AppUtils.getDeviceId(getApplicationContext());

		toolbar = (Toobar) findViewById(R.id.toobar);
		toolbar.setRightText(R.string.setting);
		toolbar.setRighTextVImage(this, R.mipmap.setting_image);
		toolbar.setOnRightBarBtnClickListener(new Toobar.OnRightBarBtnClickListener() {
			@Override
			public void onRightBtnClick() {
				startActivity(new Intent(MainActivity.this, SettingActivity.class));
			}
		});

		localButton = (ImageView) findViewById(R.id.localbutton);
		searchButton = (ImageView) findViewById(R.id.searchbutton);
		connectButton = (ImageView) findViewById(R.id.connectbutton);
		shareButton = (ImageView) findViewById(R.id.sharetbutton);
	}

	@Override
	protected void initListener() {
		localButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		connectButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void loadData() {
		// Parameters for the version check are a token, user id 0, the client version string and
		// the OS name. The reply arrives later in VersionCheckCallback, not in this method.
		HashMap<String, String> params = new HashMap<>();
		params.put("_tk", "xxx");
		params.put("uid", "0");
		params.put("_vs", "1.0.1");
		params.put("_os", "android");

		HttpUtil.requestAsync(HttpUtil.defaultMethod,
				"http://svr.videoapp.example/home/vr/is_new_vs", params,
				new VersionCheckCallback(MainActivity.this));
	}


	/**
	 * The connect button is the only one that stays on this screen, because it opens a dialog
	 * instead of an activity. Unknown ids do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.localbutton:
			startActivity(new Intent(MainActivity.this, LocalActivity.class));
			break;
		case R.id.searchbutton:
			startActivity(new Intent(MainActivity.this, SearchActivity.class));
			break;
		case R.id.connectbutton:
			showConnectDialog();
			break;
		case R.id.sharetbutton:
			startActivity(new Intent(MainActivity.this, WifiShareAcvitvity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * The EditText asks for focus before the dialog exists. Listeners are attached only after
	 * show(), and the clear icon, OK button and text watcher all share the same editText instance.
	 */
	public void showConnectDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialogview = View.inflate(this, R.layout.layout_connect_diaog, null);
		final EditText editText = (EditText) dialogview.findViewById(R.id.editView);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		final Timer timer = new Timer();
		Button okButton = (Button) dialogview.findViewById(R.id.buttonok);
		Button noButton = (Button) dialogview.findViewById(R.id.buttonno);
		okButton.setSelected(true);
		noButton.setSelected(false);
		final ImageView imagView = (ImageView) dialogview.findViewById(R.id.cancel_button);
		builder.setView(dialogview);
		final AlertDialog dialog = builder.create();
		dialog.show();
		editText.addTextChangedListener(new ConnectTextWatcher(this, imagView, editText));
		imagView.setOnClickListener(new ConnectCancelListener(this, editText, imagView));
		okButton.setOnClickListener(new ConnectOkListener(this, dialog, editText));
		noButton.setOnClickListener(new ConnectNoListener(this, dialog));
		// Runs once after a 100 ms delay on the Timer's own background thread rather than the main
		// thread, so any view work inside it has to be posted to the main thread.
		timer.schedule(new ConnectFocusTask(this, editText), 100);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
