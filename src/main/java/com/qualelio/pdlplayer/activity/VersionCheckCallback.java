package com.qualelio.pdlplayer.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.qualelio.pdlplayer.util.AppUtils;
import com.qualelio.pdlplayer.util.Callback;
import com.qualelio.pdlplayer.util.Prefs;

class VersionCheckCallback extends Callback{
	final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(Object obj) {
		String versionInfo;
		String version;

		versionInfo = (String) obj;
		try {
			JSONObject obj1 = new JSONObject(versionInfo);
			String msg = obj1.optString("msg");
			JSONObject info = obj1.getJSONObject("data");
			version = info.getString("newest_vs");
			if (!version.equals(AppUtils.getVersionName(activity))) {
				Prefs.save(activity, "versionName", version);
				Prefs.save(activity, "shuoming", msg);
				activity.showUpdateDialog(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int status, Object obj) {
	}

}
