// Stand-in backend (see StandInServer): the Module/actions of one part of the app: the feed
// (posts, likes, comments, reports, blocking), its live strip and counters, the YouTube video list,
// the gallery and the innings start. Every answer is built from the rows the app sent before.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class FeedActions {
    private static final int PAGE_SIZE = 10;

    private FeedActions() {
    }

    static void register(StandInServer server) {
        // ---- feed ----
        server.register("CricSpace/get-all-posts", call -> {
            JSONObject viewer = viewer(server, call);
            List<JSONObject> visible = new ArrayList<>();
            for (JSONObject post : DashboardActions.rows(server, "posts")) {
                if (!post.optBoolean("DELETED") && !blocked(server, viewer, post.optInt("USER_ID"))) visible.add(0, post);
            }
            int page = Math.max(1, call.body.optInt("CURRENT_PAGE", 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(visible.size(), page * PAGE_SIZE); i++) {
                list.put(postView(server, visible.get(i), viewer));
            }
            JSONObject data = new JSONObject();
            data.put("POST", list);
            data.put("NEXT_PAGE", visible.size() > page * PAGE_SIZE ? String.valueOf(page + 1) : "");
            return data;
        });
        server.register("CricSpace/get-post-details", call ->
                postView(server, post(server, call.body.optInt("POST_ID")), viewer(server, call)));
        server.register("CricSpace/add-post", call -> {
            JSONObject user = viewer(server, call);
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            int postId = call.body.optInt("POST_ID", 0);
            JSONObject post;
            if (postId > 0) {
                // an edit: only the author changes the post
                post = post(server, postId);
                if (post.optInt("USER_ID") != user.optInt("USER_ID")) throw new StandInServer.Refusal(1, "You can edit only your own post");
            } else {
                post = new JSONObject();
                post.put("POST_ID", server.nextId("posts"));
                post.put("USER_ID", user.optInt("USER_ID"));
                post.put("IS_TYPE", "POST");
                post.put("FILE_TYPE", "");
                post.put("POST_IMAGE_URL", "");
                post.put("THUMB_IMAGE_URL", "");
                post.put("CREATED_DATE", now());
                post.put("DELETED", false);
            }
            String text = call.body.optString("POST", "");
            byte[] image = file(call, "IMAGE");
            if (text.trim().isEmpty() && image == null && postId == 0) throw new StandInServer.Refusal(1, "Post is empty");
            post.put("POST", text);
            post.put("UPDATED_DATE", now());
            if (image != null) {
                // an MP4 ("ftyp" box at byte 4) is the video file, anything else the photo; the feed
                // shows them from the stand-in's media path
                boolean video = image.length > 8 && new String(image, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("ftyp");
                post.put("FILE_TYPE", video ? "VIDEO" : "IMAGE");
                post.put("POST_IMAGE_URL", (video ? "" : server.apiUrl()) + server.keep("media/post" + post.getInt("POST_ID") + (video ? ".mp4" : ".jpg"), image));
                post.put("POST_IMAGE_SIZE", image.length);
                if (file(call, "VIDEO_THUMB_IMAGE") != null) {
                    post.put("THUMB_IMAGE_URL", server.apiUrl() + server.keep("media/post" + post.getInt("POST_ID") + "_thumb.jpg", file(call, "VIDEO_THUMB_IMAGE")));
                }
            }
            if (postId == 0) server.table("posts").add(post);
            return postView(server, post, user);
        });
        server.register("CricSpace/delete-post", call -> {
            JSONObject user = viewer(server, call);
            JSONObject post = post(server, call.body.optInt("POST_ID"));
            if (user == null || post.optInt("USER_ID") != user.optInt("USER_ID")) throw new StandInServer.Refusal(1, "You can delete only your own post");
            post.put("DELETED", true);
            return new JSONObject();
        });
        server.register("CricSpace/report-post", call -> report(server, call, 0));
        server.register("CricSpace/report-post-comment", call -> report(server, call, call.body.optInt("COMMENT_ID")));
        server.register("CricSpace/add-post-like", call -> {
            JSONObject user = viewer(server, call);
            JSONObject post = post(server, call.body.optInt("POST_ID"));
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            int userId = user.optInt("USER_ID");
            // one reaction a user: the sent one replaces any other; all zero takes it back
            List<JSONObject> likes = server.table("post_likes");
            synchronized (likes) {
                likes.removeIf(like -> like.optInt("POST_ID") == post.optInt("POST_ID") && like.optInt("USER_ID") == userId);
                for (String type : new String[]{"SIX", "FOUR", "WICKET"}) {
                    if (call.body.optInt(type, 0) > 0) {
                        likes.add(new JSONObject().put("POST_ID", post.optInt("POST_ID")).put("USER_ID", userId).put("TYPE", type));
                        notify(server, post.optInt("USER_ID"), user, "liked your post", post.optInt("POST_ID"));
                    }
                }
            }
            return postView(server, post, user);
        });
        server.register("CricSpace/get-post-players-likes-list", call -> {
            JSONObject viewer = viewer(server, call);
            String type = call.body.optString("LIKE_TYPE");
            int postId = call.body.optInt("POST_ID");
            List<JSONObject> likers = new ArrayList<>();
            for (JSONObject like : DashboardActions.rows(server, "post_likes")) {
                if (like.optInt("POST_ID") == postId && (type.isEmpty() || type.equals(like.optString("TYPE")))) {
                    JSONObject user = server.users.get(like.optInt("USER_ID"));
                    if (user == null) continue;
                    likers.add(new JSONObject().put("USER_ID", user.optInt("USER_ID")).put("FULL_NAME", user.optString("FULL_NAME"))
                            .put("ADDRESS", user.optString("ADDRESS")).put("IMAGE_URL", user.optString("IMAGE_URL"))
                            .put("FOLLOW_STATUS", follows(server, viewer, user.optInt("USER_ID"))));
                }
            }
            return page(likers, call.body.optInt("CURRENT_PAGE", 1), "PLAYERS_LIST");
        });
        server.register("CricSpace/get-all-comments", call -> {
            JSONObject viewer = viewer(server, call);
            int postId = call.body.optInt("POST_ID");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : comments(server, postId)) {
                if (!blocked(server, viewer, comment.optInt("USER_ID"))) list.add(commentView(server, comment, viewer));
            }
            return page(list, call.body.optInt("CURRENT_PAGE", 1), "COMMENTS");
        });
        server.register("CricSpace/add-comments-for-post", call -> {
            JSONObject user = viewer(server, call);
            JSONObject post = post(server, call.body.optInt("POST_ID"));
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            String text = call.body.optString("COMMENT", "").trim();
            if (text.isEmpty()) throw new StandInServer.Refusal(1, "Comment is empty");
            JSONObject comment = null;
            int commentId = call.body.optInt("COMMENT_ID", 0);
            if (commentId > 0) {
                // an edit of one's own comment
                for (JSONObject row : comments(server, post.optInt("POST_ID"))) {
                    if (row.optInt("COMMENT_ID") == commentId && row.optInt("USER_ID") == user.optInt("USER_ID")) comment = row;
                }
                if (comment == null) throw new StandInServer.Refusal(1, "Comment not found");
            } else {
                comment = new JSONObject().put("COMMENT_ID", server.nextId("post_comments")).put("POST_ID", post.optInt("POST_ID"))
                        .put("USER_ID", user.optInt("USER_ID")).put("COMMENTED_ON", now()).put("DELETED", false);
                server.table("post_comments").add(comment);
                notify(server, post.optInt("USER_ID"), user, "commented on your post", post.optInt("POST_ID"));
            }
            comment.put("COMMENT", text);
            comment.put("UPDATED_TIME", now());
            return commentView(server, comment, user);
        });
        server.register("CricSpace/delete-comment", call -> {
            JSONObject user = viewer(server, call);
            int commentId = call.body.optInt("COMMENT_ID");
            for (JSONObject comment : DashboardActions.rows(server, "post_comments")) {
                if (comment.optInt("COMMENT_ID") != commentId || comment.optBoolean("DELETED")) continue;
                // the commenter or the post's author may remove it
                JSONObject post = post(server, comment.optInt("POST_ID"));
                int me = user == null ? -1 : user.optInt("USER_ID");
                if (comment.optInt("USER_ID") != me && post.optInt("USER_ID") != me) throw new StandInServer.Refusal(1, "You can't delete this comment");
                comment.put("DELETED", true);
                return new JSONObject();
            }
            throw new StandInServer.Refusal(1, "Comment not found");
        });
        server.register("Connections/update-blocking", call -> {
            JSONObject user = viewer(server, call);
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            int other = call.body.optInt("REFERENCE_ID");
            List<JSONObject> blocks = server.table("blocks");
            synchronized (blocks) {
                blocks.removeIf(row -> row.optInt("USER_ID") == user.optInt("USER_ID") && row.optInt("REFERENCE_ID") == other);
                if (call.body.optInt("IS_BLOCK") == 1) blocks.add(new JSONObject().put("USER_ID", user.optInt("USER_ID")).put("REFERENCE_ID", other));
            }
            return new JSONObject();
        });

        // ---- gallery: albums of images ----
        server.register("Settings/get-gallery-images", call -> {
            int folderId = call.body.optInt("FOLDER_ID", 0);
            JSONArray albums = new JSONArray();
            List<JSONObject> all = DashboardActions.rows(server, "gallery_albums");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (folderId == 0 || all.get(i).optInt("FOLDER_ID") == folderId) albums.put(albumView(server, all.get(i), null));
            }
            return albums;
        });
        server.register("Settings/add-gallery-images", call -> {
            JSONObject user = viewer(server, call);
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            if (call.files.isEmpty()) throw new StandInServer.Refusal(1, "Choose images to upload");
            int folderId = call.body.optInt("FOLDER_ID", 0);
            // into an album the user made, or a new album of its own
            JSONObject album = folderId == 0 ? null : album(server, folderId, user);
            if (album == null) {
                int id = server.nextId("gallery_albums");
                album = new JSONObject().put("FOLDER_ID", id).put("FOLDER_NAME", "Album " + id).put("USER_ID", user.optInt("USER_ID"))
                        .put("CREATED_DATE", now());
                server.table("gallery_albums").add(album);
            }
            List<JSONObject> added = new ArrayList<>();
            for (byte[] file : call.files.values()) {
                int imageId = server.nextId("gallery_images");
                JSONObject image = new JSONObject().put("IMAGE_ID", imageId).put("FOLDER_ID", album.getInt("FOLDER_ID"))
                        .put("IMAGE_URL", server.keep("media/gallery/" + imageId + ".jpg", file)).put("ADDL_INFO", "").put("SIZE", file.length).put("CREATED_DATE", now());
                server.table("gallery_images").add(image);
                added.add(image);
            }
            return albumView(server, album, added);
        });
        server.register("Settings/update-albumn-name", call -> {
            String name = call.body.optString("FOLDER_NAME", "").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Album name is empty");
            album(server, call.body.optInt("FOLDER_ID"), viewer(server, call)).put("FOLDER_NAME", name);
            return new JSONObject();
        });
        server.register("Settings/delete-gallery-albumn", call -> {
            JSONObject album = album(server, call.body.optInt("FOLDER_ID"), viewer(server, call));
            server.table("gallery_albums").remove(album);
            server.table("gallery_images").removeIf(image -> image.optInt("FOLDER_ID") == album.optInt("FOLDER_ID"));
            return new JSONObject();
        });
        server.register("Settings/delete-gallery-image", call -> {
            JSONObject image = image(server, call.body.optInt("IMAGE_ID"), viewer(server, call));
            server.table("gallery_images").remove(image);
            return new JSONObject();
        });
        server.register("Settings/update-image-info", call -> {
            image(server, call.body.optInt("IMAGE_ID"), viewer(server, call)).put("ADDL_INFO", call.body.optString("ADDL_INFO"));
            return new JSONObject();
        });


        // ---- YouTube videos: the list the maker keeps (live_videos), and who watched what ----
        server.register("LiveVideos/list-live-video", call -> {
            String source = call.body.optString("SOURCE", "LIVE");
            JSONArray videos = new JSONArray();
            JSONArray adverts = new JSONArray();
            for (JSONObject video : DashboardActions.rows(server, "live_videos")) {
                JSONObject item = new JSONObject().put("LIVE_VIDEO_ID", video.optInt("LIVE_VIDEO_ID")).put("VIDEO_URL", video.optString("VIDEO_URL"))
                        .put("TITLE", video.optString("TITLE"));
                if (video.optBoolean("IS_ADVT")) adverts.put(item);
                else if (source.equalsIgnoreCase(video.optString("SOURCE", "LIVE"))) videos.put(item);
            }
            return new JSONObject().put("LIVE_VIDEO", videos).put("ADVT", adverts);
        });
        server.register("LiveVideos/add-live-video-history", call -> {
            JSONObject user = viewer(server, call);
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            server.table("live_video_history").add(new JSONObject().put("USER_ID", user.optInt("USER_ID"))
                    .put("LIVE_VIDEO_ID", call.body.optInt("LIVE_VIDEO_ID")).put("STATUS", "CHOSEN").put("UPDATED_DATE", now()));
            return new JSONObject();
        });
        server.register("LiveVideos/update-live-video-hist-status", call -> {
            JSONObject user = viewer(server, call);
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            JSONObject row = null;
            for (JSONObject history : DashboardActions.rows(server, "live_video_history")) {
                if (history.optInt("USER_ID") == user.optInt("USER_ID") && history.optInt("LIVE_VIDEO_ID") == call.body.optInt("LIVE_VIDEO_ID")) row = history;
            }
            if (row == null) {
                row = new JSONObject().put("USER_ID", user.optInt("USER_ID")).put("LIVE_VIDEO_ID", call.body.optInt("LIVE_VIDEO_ID"));
                server.table("live_video_history").add(row);
            }
            row.put("STATUS", "PLAYED").put("UPDATED_DATE", now());
            return new JSONObject();
        });

        // ---- innings start (InningsBeginsFragment): over the scoring part's match rows and events ----
        server.register("MatchScore/check-match-substitue-player", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONObject match = MatchActions.match(server, matchId);
            JSONObject[] sides = ScoringActions.sides(server, matchId);
            int total = match.optInt("TOTAL_PLAYERS");
            JSONObject data = new JSONObject().put("TOTAL_PLAYERS", total);
            String[] names = {"TEAM_A", "TEAM_B"};
            for (int s = 0; s < 2; s++) {
                // a side with more players than may play still has to pick its playing ones
                int players = sides[s].getJSONArray("PLAYERS").length();
                data.put(names[s], new JSONObject().put("MATCH_TEAM_ID", sides[s].getInt("MATCH_TEAM_ID"))
                        .put("IS_SUBSTITUTE_SET", total <= 0 || players <= total));
            }
            return data;
        });
        server.register("MatchScore/create-match-batsman-bowler", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            ScoringActions.Play play = ScoringActions.play(server, matchId);
            if (!play.status.equals("STRIKER")) throw new StandInServer.Refusal(1, "The innings has already begun");
            JSONArray batsmen = call.body.optJSONArray("BATSMANS");
            if (batsmen == null || batsmen.length() != 2) throw new StandInServer.Refusal(1, "Choose the striker and the non-striker");
            int striker = 0;
            int nonStriker = 0;
            for (int i = 0; i < 2; i++) {
                int id = batsmen.getJSONObject(i).optInt("BATSMANS");
                if (batsmen.getJSONObject(i).optBoolean("STRIKER")) striker = id;
                else nonStriker = id;
            }
            int bowler = call.body.optInt("BOWLER");
            if (striker == nonStriker || !play.battingSide.has(striker) || !play.battingSide.has(nonStriker)) {
                throw new StandInServer.Refusal(1, "Choose two players of the batting team");
            }
            if (!play.fieldingSide.has(bowler)) throw new StandInServer.Refusal(1, "This player is not in the bowling team");
            ScoringActions.record(server, matchId, new JSONObject().put("TYPE", "BATSMAN").put("PLAYER", striker).put("STRIKER", 1));
            ScoringActions.record(server, matchId, new JSONObject().put("TYPE", "BATSMAN").put("PLAYER", nonStriker).put("STRIKER", 0));
            ScoringActions.record(server, matchId, new JSONObject().put("TYPE", "BOWLER").put("PLAYER", bowler));
            return new JSONObject();
        });

        // ---- the feed's header rows and counters ----
        server.register("Match/get-live-matches", call -> {
            // a match is live once its status says so, or while the socket side holds a score for it
            JSONArray matches = new JSONArray();
            List<String> ids = new ArrayList<>();
            for (JSONObject match : DashboardActions.rows(server, "matches")) {
                if ("Live".equalsIgnoreCase(match.optString("STATUS"))) ids.add(String.valueOf(match.optInt("MATCH_ID")));
            }
            synchronized (server.liveScores) {
                for (String matchId : server.liveScores.keySet()) if (!ids.contains(matchId)) ids.add(matchId);
            }
            for (String matchId : ids) matches.put(new JSONObject().put("MATCH_ID", matchId));
            return new JSONObject().put("MATCHES", matches).put("DEFAULT_IMAGE", matches.length() == 0 ? "No live matches near you" : "");
        });
        // the live-scores menu: a tab for each state the stored matches are in, the first one shown
        server.register("LiveScore/get-live-score-menu", call -> {
            JSONArray menu = new JSONArray();
            for (String state : new String[]{"Live", "Upcoming", "Completed"}) {
                int count = 0;
                for (JSONObject match : DashboardActions.rows(server, "matches")) if (state.equalsIgnoreCase(match.optString("STATUS"))) count++;
                if (count == 0) continue;
                menu.put(new JSONObject().put("LIVE_SCORE_MENU_ID", String.valueOf(menu.length() + 1)).put("MENU_NAME", state + " (" + count + ")")
                        .put("CATEGORY_TYPE", "MATCH").put("MATCH_STATUS", state.toUpperCase()).put("MATCH_TYPE", "ALL").put("DEFAULT_TAB", menu.length() == 0));
            }
            return menu;
        });
        server.register("Tournament/client-recent-tournaments", call -> {
            JSONArray list = new JSONArray();
            List<JSONObject> tournaments = open(DashboardActions.rows(server, "tournaments"));
            for (int i = tournaments.size() - 1; i >= 0 && list.length() < 5; i--) {
                list.put(new JSONObject().put("NAME", tournaments.get(i).optString("NAME")).put("TOURNAMENT_ID", tournaments.get(i).optInt("TOURNAMENT_ID")));
            }
            return list;
        });
        server.register("Tournament/get-recent-tournament", call -> {
            List<JSONObject> tournaments = open(DashboardActions.rows(server, "tournaments"));
            if (tournaments.isEmpty()) throw new StandInServer.Refusal(1, "No tournaments yet");
            JSONObject last = tournaments.get(tournaments.size() - 1);
            return new JSONObject().put("NAME", last.optString("NAME")).put("TOURNAMENT_ID", last.optInt("TOURNAMENT_ID"));
        });
        server.register("Notification/notification-count", call -> {
            JSONObject user = viewer(server, call);
            int count = 0;
            for (JSONObject row : DashboardActions.rows(server, "notifications")) {
                if (user != null && row.optInt("USER_ID") == user.optInt("USER_ID") && !row.optBoolean("IS_READ")) count++;
            }
            return count;
        });
    }

    // ---- rows and views ----

    static JSONObject viewer(StandInServer server, StandInServer.Call call) {
        String key = call.body.optString("DEVICE_KEY", call.form.getOrDefault("DEVICE_KEY", ""));
        return key.isEmpty() ? null : server.userByDeviceKey(key);
    }

    /** The file part sent under the name (or, as the part parser may key it, under its file name "NAME.ext"). */
    static byte[] file(StandInServer.Call call, String name) {
        if (call.files.containsKey(name)) return call.files.get(name);
        for (Map.Entry<String, byte[]> part : call.files.entrySet()) {
            if (part.getKey().startsWith(name + ".")) return part.getValue();
        }
        return null;
    }

    static JSONObject post(StandInServer server, int postId) throws StandInServer.Refusal {
        for (JSONObject post : DashboardActions.rows(server, "posts")) {
            if (post.optInt("POST_ID") == postId && !post.optBoolean("DELETED")) return post;
        }
        throw new StandInServer.Refusal(1, "Post not found");
    }

    /** Tournaments not cancelled, oldest first. */
    static List<JSONObject> open(List<JSONObject> tournaments) {
        tournaments.removeIf(tournament -> tournament.optBoolean("TOURNAMENT_CANCELED"));
        return tournaments;
    }

    static List<JSONObject> comments(StandInServer server, int postId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : DashboardActions.rows(server, "post_comments")) {
            if (comment.optInt("POST_ID") == postId && !comment.optBoolean("DELETED")) list.add(comment);
        }
        return list;
    }

    static boolean blocked(StandInServer server, JSONObject viewer, int userId) {
        if (viewer == null) return false;
        for (JSONObject row : DashboardActions.rows(server, "blocks")) {
            if (row.optInt("USER_ID") == viewer.optInt("USER_ID") && row.optInt("REFERENCE_ID") == userId) return true;
        }
        return false;
    }

    static boolean reported(StandInServer server, JSONObject viewer, int postId, int commentId) {
        if (viewer == null) return false;
        for (JSONObject row : DashboardActions.rows(server, "post_reports")) {
            if (row.optInt("USER_ID") == viewer.optInt("USER_ID") && row.optInt("POST_ID") == postId && row.optInt("COMMENT_ID") == commentId) return true;
        }
        return false;
    }

    static boolean follows(StandInServer server, JSONObject viewer, int userId) {
        if (viewer == null) return false;
        for (JSONObject row : DashboardActions.rows(server, "follows")) {
            if (row.optInt("USER_ID") == viewer.optInt("USER_ID") && "PLAYER".equals(row.optString("TYPE", "PLAYER"))
                    && row.optInt("REFERENCE_ID") == userId) return true;
        }
        return false;
    }

    /** A post as the feed and the post page read it, with the counts and the viewer's own marks. */
    static JSONObject postView(StandInServer server, JSONObject post, JSONObject viewer) throws Exception {
        JSONObject view = new JSONObject(post.toString());
        view.remove("DELETED");
        JSONObject author = server.users.get(post.optInt("USER_ID"));
        view.put("POSTED_BY", author == null ? "" : author.optString("FULL_NAME"));
        view.put("USER_IMAGE_URL", author == null ? "" : author.optString("IMAGE_URL"));
        Map<String, Integer> counts = new HashMap<>();
        JSONObject status = new JSONObject().put("IS_SIX", false).put("IS_FOUR", false).put("IS_WICKET", false);
        for (JSONObject like : DashboardActions.rows(server, "post_likes")) {
            if (like.optInt("POST_ID") != post.optInt("POST_ID")) continue;
            counts.merge(like.optString("TYPE"), 1, Integer::sum);
            if (viewer != null && like.optInt("USER_ID") == viewer.optInt("USER_ID")) status.put("IS_" + like.optString("TYPE"), true);
        }
        view.put("SIX", counts.getOrDefault("SIX", 0));
        view.put("FOUR", counts.getOrDefault("FOUR", 0));
        view.put("WICKET", counts.getOrDefault("WICKET", 0));
        view.put("USER_STATUS", status);
        List<JSONObject> comments = comments(server, post.optInt("POST_ID"));
        view.put("COMMENT", comments.size());
        JSONArray latest = new JSONArray();
        for (int i = Math.max(0, comments.size() - 2); i < comments.size(); i++) latest.put(commentView(server, comments.get(i), viewer));
        view.put("COMMENTS", latest);
        view.put("REPORTED", String.valueOf(reported(server, viewer, post.optInt("POST_ID"), 0)));
        return view;
    }

    static JSONObject commentView(StandInServer server, JSONObject comment, JSONObject viewer) throws Exception {
        JSONObject view = new JSONObject(comment.toString());
        view.remove("DELETED");
        JSONObject author = server.users.get(comment.optInt("USER_ID"));
        view.put("USER_ID", String.valueOf(comment.optInt("USER_ID")));
        view.put("COMMENTED_BY", author == null ? "" : author.optString("FULL_NAME"));
        view.put("USER_IMAGE_URL", author == null ? "" : author.optString("IMAGE_URL"));
        view.put("COMMENT_REPORTED", reported(server, viewer, comment.optInt("POST_ID"), comment.optInt("COMMENT_ID")));
        return view;
    }

    static JSONObject report(StandInServer server, StandInServer.Call call, int commentId) throws Exception {
        JSONObject user = viewer(server, call);
        if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
        JSONObject post = post(server, call.body.optInt("POST_ID"));
        if (reported(server, user, post.optInt("POST_ID"), commentId)) throw new StandInServer.Refusal(1, "Already reported");
        server.table("post_reports").add(new JSONObject().put("POST_ID", post.optInt("POST_ID")).put("COMMENT_ID", commentId)
                .put("USER_ID", user.optInt("USER_ID")).put("REPORT_STATUS", call.body.optString("REPORT_STATUS"))
                .put("ADDL_INFO", call.body.optString("ADDL_INFO")));
        return new JSONObject();
    }

    static JSONObject page(List<JSONObject> all, int page, String listName) throws Exception {
        page = Math.max(1, page);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) list.put(all.get(i));
        return new JSONObject().put(listName, list).put("NEXT_PAGE", all.size() > page * PAGE_SIZE ? String.valueOf(page + 1) : "");
    }

    /** A notification row for the one a like or comment is about (never for one's own post). */
    static void notify(StandInServer server, int userId, JSONObject from, String what, int postId) throws Exception {
        if (userId == from.optInt("USER_ID")) return;
        server.table("notifications").add(new JSONObject().put("NOTIFICATION_ID", server.nextId("notifications")).put("USER_ID", userId)
                .put("MESSAGE", from.optString("FULL_NAME") + " " + what).put("TYPE", "POST").put("REFERENCE_ID", postId)
                .put("CREATED_DATE", now()).put("IS_READ", false));
    }

    /** An album the user may change (the one who made it). */
    static JSONObject album(StandInServer server, int folderId, JSONObject user) throws StandInServer.Refusal {
        for (JSONObject album : DashboardActions.rows(server, "gallery_albums")) {
            if (album.optInt("FOLDER_ID") != folderId) continue;
            if (user == null || album.optInt("USER_ID") != user.optInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the album's owner can change it");
            return album;
        }
        throw new StandInServer.Refusal(1, "Album not found");
    }

    static JSONObject image(StandInServer server, int imageId, JSONObject user) throws StandInServer.Refusal {
        for (JSONObject image : DashboardActions.rows(server, "gallery_images")) {
            if (image.optInt("IMAGE_ID") == imageId) {
                album(server, image.optInt("FOLDER_ID"), user);
                return image;
            }
        }
        throw new StandInServer.Refusal(1, "Image not found");
    }

    /** An album with its images (all of them, or the ones just added), newest first. */
    static JSONObject albumView(StandInServer server, JSONObject album, List<JSONObject> only) throws Exception {
        JSONArray images = new JSONArray();
        List<JSONObject> list = only != null ? only : DashboardActions.rows(server, "gallery_images");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).optInt("FOLDER_ID") == album.optInt("FOLDER_ID")) images.put(list.get(i));
        }
        return new JSONObject(album.toString()).put("IMAGES", images);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
