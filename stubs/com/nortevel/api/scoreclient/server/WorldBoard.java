/*
 * Stand-in for the score client's world leader board, a game server that is not rebuilt.
 * It is called in-process and keeps the scores sent to it, per mode, for as long as the process runs.
 */
package com.nortevel.api.scoreclient.server;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldBoard {
	private static final Map<Integer, List<Pair<String, Long>>> _boards =
			new HashMap<Integer, List<Pair<String, Long>>>();

	public static synchronized void submit(int mode, String name, long score) {
		List<Pair<String, Long>> board = board(mode);
		int rank = 0;
		while (rank < board.size() && board.get(rank).second >= score) {
			rank++;
		}
		board.add(rank, Pair.create(name, score));
	}

	/** The mode's best scores, best first. */
	public static synchronized List<Pair<String, Long>> top(int mode, int count) {
		List<Pair<String, Long>> board = board(mode);
		return new ArrayList<Pair<String, Long>>(board.subList(0, Math.min(count, board.size())));
	}

	private static List<Pair<String, Long>> board(int mode) {
		List<Pair<String, Long>> board = _boards.get(mode);
		if (board == null) {
			board = new ArrayList<Pair<String, Long>>();
			_boards.put(mode, board);
		}
		return board;
	}
}
