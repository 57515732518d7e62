package com.brinerio.gsem;

/**
 * One tile of the leader board grid in LeaderBoardFragment / dashboard.LeaderBoardAdapter.
 */
public class LeaderBoardItem {
}
