/*
 * Turns a JSON response into SearchHistoryItem objects: it reads the top-level "data" array and,
 * for each entry, takes "type" and "referfrom" from the entry and the id, title, image, link and
 * VR format from its nested "info" object.
 */
package com.qualelio.pdlplayer.parser;

import com.qualelio.pdlplayer.bean.SearchHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListParser {
	/**
	 * Returns a list with one item per array entry in array order, or null when the input cannot
	 * be parsed or any entry lacks a required key.
	 */
	public static List<SearchHistoryItem> parseVideoList(String jsonStr) {
		List<SearchHistoryItem> list = null;

		try {
			JSONObject jsonO = new JSONObject(jsonStr);
			JSONArray jsonA = jsonO.getJSONArray("data");
			// The list is created only after "data" is found, so a missing array leaves the result
			// null rather than empty.
			list = new ArrayList<>();
			for (int i = 0; i < jsonA.length(); i++) {
				JSONObject obj = (JSONObject) jsonA.get(i);
				String type = obj.getString("type");
				String referFrom = obj.getString("referfrom");
				// The same variable is reused for the nested "info" object, so the keys read after
				// this line come from it and not from the outer entry.
				obj = obj.getJSONObject("info");
				String id = obj.getString("id");
				String title = obj.getString("title");
				String imageUrl = obj.getString("main_img");
				String videoLink = obj.getString("v_link");
				int vrFormat = obj.getInt("vr_format");
				list.add(new SearchHistoryItem(referFrom, id, title, imageUrl,
						videoLink, type, vrFormat));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Discards items already parsed, so one bad entry makes the whole result null.
			list = null;
		}

		return list;
	}
}
