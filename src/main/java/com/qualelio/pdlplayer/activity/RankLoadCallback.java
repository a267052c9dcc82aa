/*
 * Handles the ranking response for PagerFragment. It parses the JSON text and appends one
 * RankCategory per item of its data array to fragment.categories. It then sets a RankAdapter on
 * the fragment's listView, or a GameRankAdapter when rankCate is game. A parse failure prints the
 * stack trace and falls through to onError, which shows a network-error toast.
 */
package com.qualelio.pdlplayer.activity;

import android.util.Log;
import android.widget.Toast;

import com.qualelio.pdlplayer.adapter.GameRankAdapter;
import com.qualelio.pdlplayer.adapter.RankAdapter;
import com.qualelio.pdlplayer.bean.RankCategory;
import com.qualelio.pdlplayer.util.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RankLoadCallback extends Callback {
    final PagerFragment fragment;

    RankLoadCallback(PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            // obj must be the response body as a String; the cast fails on any other type.
            JSONObject jsObj = new JSONObject((String) obj);
            JSONArray jsonArray = jsObj.getJSONArray("data");
            Log.e("cascasc", (String)obj);
            // Every field is read with getInt or getString, so one item missing a key throws
            // JSONException. Items parsed before it are already in categories.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int rank = jsonObject.getInt("rank");
                String id = jsonObject.getString("id");
                String type = jsonObject.getString("type");
                String title = jsonObject.getString("title");
                String img = jsonObject.getString("img");
                String url = jsonObject.getString("link");
                String index = jsonObject.getString("index");
                String pub_time = jsonObject.getString("pub_time");
                int trend = jsonObject.getInt("trend");
                RankCategory category = new RankCategory(rank, id, type,
                        title, img, url, index, pub_time, trend);
                // categories is appended to and never cleared here, so a second successful load
                // adds the items again after the first.
                fragment.categories.add(category);
            }

            if(!fragment.rankCate.equals("game")){
				Log.e("cascasc", (String)obj);
                RankAdapter adapter = new RankAdapter(fragment.getActivity(),
                        fragment.categories);
                // A new adapter is built on every success and replaces any earlier one on
                // listView.
                fragment.listView.setAdapter(adapter);
            } else {
                GameRankAdapter gameAdapter = new GameRankAdapter(fragment.getActivity(),
                        fragment.categories);
                fragment.listView.setAdapter(gameAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Status 0 marks a parse failure rather than an HTTP code; onError ignores both
            // arguments.
            onError(0, obj);
        }
    }

    @Override
    public void onError(int status, Object obj) {
        Toast.makeText(fragment.getActivity(), "网络出错", Toast.LENGTH_SHORT)
                .show();
    }
}
