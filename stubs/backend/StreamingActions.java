// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class StreamingActions {
    private StreamingActions() {
    }

    static void register(StandInServer server) {
        // the camera screen's check before it starts or stops a broadcast
        server.register("MatchLiveStream/Check-match-completed", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            JSONObject score = score(server, call.body.optString("MATCH_ID"));
            JSONArray streamers = score == null ? null : score.optJSONArray("STREAMERS");
            boolean cameraman = false;
            for (int i = 0; streamers != null && i < streamers.length(); i++) {
                cameraman |= streamers.getInt(i) == user.getInt("USER_ID");
            }
            return new JSONObject().put("IS_COMPLETED", String.valueOf(match.optString("STATUS").equals("Completed")))
                    .put("IS_CAMERAMAN", String.valueOf(cameraman));
        });
        // the camera screen's broadcast status (STARTED/COMPLETED) of its stream
        server.register("MatchLiveStream/update-live-streaming", call -> {
            MatchActions.signedIn(server, call);
            int streamId = call.body.optInt("STREAM_ID");
            synchronized (server.table("match_scores")) {
                for (JSONObject score : server.table("match_scores")) {
                    JSONArray streamers = score.optJSONArray("STREAMERS");
                    for (int i = 0; streamers != null && i < streamers.length(); i++) {
                        if (streamers.getInt(i) == streamId) {
                            JSONObject status = score.optJSONObject("STREAM_STATUS");
                            if (status == null) score.put("STREAM_STATUS", status = new JSONObject());
                            status.put(String.valueOf(streamId), call.body.optString("STREAMING_STATUS"));
                        }
                    }
                }
            }
            return new JSONObject();
        });
    }

    /**
     * The streams of a match for the stream admin (socket get_stream): one a cameraman the scorer
     * registered (match_scores.STREAMERS, MatchLiveStream/add-streaming-players); the stream id is
     * the cameraman's USER_ID. The live one is CURRENT_STREAM, else the first.
     */
    static JSONArray streams(StandInServer server, Object matchId) throws Exception {
        JSONArray streams = new JSONArray();
        JSONObject score = score(server, matchId);
        JSONArray streamers = score == null ? null : score.optJSONArray("STREAMERS");
        if (streamers == null) return streams;
        int live = live(score);
        for (int i = 0; i < streamers.length(); i++) {
            int id = streamers.getInt(i);
            streams.put(new JSONObject().put("STREAM_ID", id).put("MATCH_ID", score.getInt("MATCH_ID"))
                    .put("USER_ID", id).put("IS_ACTIVE", id == live ? 1 : 0));
        }
        return streams;
    }

    /** The live stream of a match's record: the admin's pick, else the first cameraman, else 0. */
    static int live(JSONObject score) {
        JSONArray streamers = score.optJSONArray("STREAMERS");
        return score.optInt("CURRENT_STREAM", streamers == null ? 0 : streamers.optInt(0));
    }

    /**
     * The scorer's last pick (add-streaming-players) becomes the match's cameramen when the app
     * says so (socket cameraman_changed): what each is told (new_cameraman_selected). None when
     * nothing was picked (an external stream).
     */
    static JSONArray cameramen(StandInServer server, Object matchId) throws Exception {
        JSONObject score = score(server, matchId);
        JSONArray picked = score == null ? null : (JSONArray) score.remove("PICKED");
        JSONArray told = new JSONArray();
        if (picked == null) return told;
        score.put("STREAMERS", picked).put("STREAM_TYPE", "CD");
        for (int i = 0; i < picked.length(); i++) told.put(role(score, picked.getInt(i), picked.getInt(i), "Cameraman"));
        return told;
    }

    /** The pick as the match's controller (socket controller_selected), told of the live stream; null when nothing was picked. */
    static JSONObject controller(StandInServer server, Object matchId) throws Exception {
        JSONObject score = score(server, matchId);
        JSONArray picked = score == null ? null : (JSONArray) score.remove("PICKED");
        if (picked == null) return null;
        score.put("CONTROLLER", picked.getInt(0));
        return role(score, picked.getInt(0), live(score), "Controller");
    }

    private static JSONObject role(JSONObject score, int userId, int streamId, String casterType) throws Exception {
        return new JSONObject().put("USER_ID", userId).put("STREAM_ID", streamId).put("CASTER_TYPE", casterType)
                .put("MATCH_ID", score.getInt("MATCH_ID"));
    }

    /** The admin's pick of the live stream (socket switch_cameraman); false when the match has no such stream. */
    static boolean switchTo(StandInServer server, Object matchId, int streamId) throws Exception {
        JSONObject score = score(server, matchId);
        JSONArray streamers = score == null ? null : score.optJSONArray("STREAMERS");
        for (int i = 0; streamers != null && i < streamers.length(); i++) {
            if (streamers.getInt(i) == streamId) {
                score.put("CURRENT_STREAM", streamId);
                return true;
            }
        }
        return false;
    }

    private static JSONObject score(StandInServer server, Object matchId) {
        synchronized (server.table("match_scores")) {
            for (JSONObject score : server.table("match_scores")) {
                if (String.valueOf(score.optInt("MATCH_ID")).equals(String.valueOf(matchId))) return score;
            }
        }
        return null;
    }
}
