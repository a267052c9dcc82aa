/*
 * Handles the version-check response for MainActivity. When the server's newest_vs differs from
 * the installed version name, it saves that version and the message to Prefs and shows the update
 * dialog. Parse errors are only printed, and onError does nothing.
 */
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
		try {
			JSONObject json = new JSONObject((String) obj);
			String msg = json.optString("msg");
			JSONObject info = json.getJSONObject("data");
			String version = info.getString("newest_vs");
			// The names are compared for plain string equality, so any difference triggers the
			// dialog, an older server version as well as a newer one.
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
