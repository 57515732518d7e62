/*
 * Scans the server's tournaments table for the row with the given TOURNAMENT_ID and returns the
 * first match. It fails with an AssertionError naming the id when no row matches.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.AppRun;

import org.json.JSONObject;

/** The stand-in's rows of the tournament part. */
final class TournamentRows {
    private TournamentRows() {
    }

    static JSONObject tournament(int id) throws Exception {
        for (JSONObject row : AppRun.server().table("tournaments")) {
            if (row.getInt("TOURNAMENT_ID") == id) return row;
        }
        throw new AssertionError("no tournament " + id);
    }
}
