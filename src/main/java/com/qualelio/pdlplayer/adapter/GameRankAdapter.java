/*
 * Reuses RankAdapter's row binding with the game layout, which has no date view, so RankAdapter
 * skips the date.
 */
package com.qualelio.pdlplayer.adapter;

import android.content.Context;

import com.qualelio.pdlplayer.R;
import com.qualelio.pdlplayer.bean.RankCategory;

import java.util.List;

/**
 * Ranking rows of games: rank, icon, title and index.
 */
public class GameRankAdapter extends RankAdapter {

	public GameRankAdapter(Context context, List<RankCategory> categories) {
		super(context, categories, R.layout.game_rank_item);
	}
}
