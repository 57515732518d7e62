/*
 * Reads the server's tables so tests can check what the app stored: follows looks for a "follows"
 * row with the user's USER_ID, the given TYPE and the followed id, and rows copies a whole table.
 * Both read while holding the table list's own lock.
 */
package com.brinerio.gsem.dashboard;

import backend.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** What the stand-in holds, read the way its rows are laid out. */
final class DashboardActionsView {
    private DashboardActionsView() {
    }

    static boolean follows(StandInServer server, JSONObject user, String type, JSONObject followed) {
        // optInt gives 0 for a missing key, so USER_ID is used when present and TEAM_ID otherwise;
        // an object with neither matches a REFERENCE_ID of 0.
        int reference = followed.optInt("USER_ID", followed.optInt("TEAM_ID"));
        synchronized (server.table("follows")) {
            for (JSONObject row : server.table("follows")) {
                if (row.optInt("USER_ID") == user.optInt("USER_ID") && type.equals(row.optString("TYPE"))
                        && row.optInt("REFERENCE_ID") == reference) return true;
            }
        }
        return false;
    }

    static List<JSONObject> rows(StandInServer server, String table) {
        synchronized (server.table(table)) {
            // The copy lets callers loop over the rows after the lock is released.
            return new ArrayList<>(server.table(table));
        }
    }
}
