// Stand-in for the app maker's backend, which can't be had here: one plain server on this
// machine's loopback. Its HTTP side answers the form posts of AppHelper.callApi (fields mod,
// actionType, subAction = the JSON body, plus the base params) with XSCStatus / XSCMessage /
// XSCData; its socket.io side serves the events MyApp emits and listens to. It keeps in memory what
// the app sends and builds each answer from it.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {

    /** One Module/action of the HTTP side. */
    public interface Action {
        Object handle(Call call) throws Exception;
    }

    /** What one post carried. */
    public static final class Call {
        public final String mod;
        public final String action;
        public final JSONObject body;
        public final Map<String, String> form;
        /** The file parts of a multipart post, by field name. */
        public final Map<String, byte[]> files;
        /** Fields an action answers beside XSCData, at the top level (where some callbacks read them). */
        public final JSONObject top = new JSONObject();

        Call(Map<String, String> form, Map<String, byte[]> files) throws Exception {
            this.form = form;
            this.files = files;
            this.mod = form.getOrDefault("mod", "");
            this.action = form.getOrDefault("actionType", "");
            String sub = form.getOrDefault("subAction", "");
            this.body = sub == null || sub.trim().isEmpty() ? new JSONObject() : new JSONObject(sub);
        }
    }

    /** Thrown by an action to answer a failure with the message the app shows. */
    public static final class Refusal extends Exception {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Users by id; devices by DEVICE_ID; everything an action keeps goes in these maps. */
    public final Map<Integer, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Integer> userByDevice = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, String> pendingOtp = Collections.synchronizedMap(new HashMap<>());
    /** Socket side: the last live score and match step sent for each match id. */
    public final Map<String, JSONObject> liveScores = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, JSONObject> matchSteps = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, JSONObject> upcomingMatches = Collections.synchronizedMap(new HashMap<>());
    /** Every Module/action posted, in order, and every socket event received. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    // socket events come in on the server's threads while a test reads them: a list that can be read as it grows
    public final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Uploaded files by the path the answers name; the HTTP side serves GETs of each path. */
    public final Map<String, byte[]> media = Collections.synchronizedMap(new HashMap<>());

    /** Rows the parts keep (teams, matches, posts...), by table name; ids count up per table. */
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private SocketIOServer socket;
    private final java.util.concurrent.ScheduledExecutorService noops = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "stand-in upgrade noops");
        thread.setDaemon(true);
        return thread;
    });
    private int nextUserId = 1;

    public StandInServer() {
        registerAccountActions();
        // each part of the app registers the Module/actions its own screens call
        CoreActions.register(this);
        PeopleActions.register(this);
        MatchActions.register(this);
        DashboardActions.register(this);
        FeedActions.register(this);
        ScoringActions.register(this);
        TournamentMatchActions.register(this);
        TournamentActions.register(this);
        TournamentHubActions.register(this);
        StreamingActions.register(this);
    }

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    public synchronized int nextId(String table) {
        int id = lastIds.getOrDefault(table, 0) + 1;
        lastIds.put(table, id);
        return id;
    }

    /** Keeps an upload's bytes under the path an answer names, and gives the path back. */
    public String keep(String path, byte[] bytes) {
        media.put(path, bytes);
        return path;
    }

    public void register(String modAndAction, Action action) {
        actions.put(modAndAction, action);
    }

    /** Starts both sides on free loopback ports. */
    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] answer;
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] file = media.get(exchange.getRequestURI().getPath().substring(1));
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (file != null) out.write(file);
                }
                return;
            }
            try {
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> form = readForm(exchange.getRequestBody(), exchange.getRequestHeaders().getFirst("Content-Type"), files);
                answer = answer(form, files).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                answer = ("{\"XSCStatus\":1,\"XSCMessage\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();

        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(freePort());
        socket = new SocketIOServer(config);
        registerSocketEvents();
        socket.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (socket != null) socket.stop();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.getConfiguration().getPort();
    }

    JSONObject answer(Map<String, String> form, Map<String, byte[]> files) throws Exception {
        Call call = new Call(form, files);
        calls.add(call.mod + "/" + call.action);
        JSONObject reply = new JSONObject();
        Action action = actions.get(call.mod + "/" + call.action);
        try {
            if (action == null) throw new Refusal(1, "Unknown action " + call.mod + "/" + call.action);
            Object data = action.handle(call);
            reply.put("XSCStatus", 0);
            reply.put("XSCMessage", "Success");
            reply.put("XSCData", data);
            for (java.util.Iterator<String> keys = call.top.keys(); keys.hasNext(); ) {
                String key = keys.next();
                reply.put(key, call.top.get(key));
            }
        } catch (Refusal refusal) {
            reply.put("XSCStatus", refusal.status);
            reply.put("XSCMessage", refusal.getMessage());
        }
        return reply;
    }

    // ---- AA: session, sign-in by OTP, settings, push token ----

    private void registerAccountActions() {
        register("AA/user-verification", call -> {
            JSONObject data = new JSONObject();
            data.put("PRIVACY_POLICY", "http://127.0.0.1/privacy");
            data.put("TERMS_OF_SERVICE", "http://127.0.0.1/terms");
            Integer userId = userByDevice.get(call.body.optString("DEVICE_ID"));
            JSONObject user = userId == null ? null : users.get(userId);
            if (user == null || !user.optBoolean("VERIFIED")) {
                data.put("USER_STATUS", 1);
                return data;
            }
            // 0 is the app's success status for a verified user
            data.put("USER_STATUS", 0);
            for (String key : new String[]{"DEVICE_KEY", "USER_ID", "MOBILE_NUMBER", "COUNTRY_CODE", "ADDRESS", "SKILLS",
                    "IMAGE_URL", "FULL_NAME", "FB_TOKEN", "AGE", "TEAM_COUNT", "STEP_NAME", "IS_ADMIN"}) {
                data.put(key, user.get(key));
            }
            return data;
        });
        register("AA/send-otp", call -> {
            String mobile = call.body.getString("MOBILE_NUMBER");
            JSONObject user = userByMobile(mobile);
            if (user == null) {
                user = newUser(mobile, call.body.optString("COUNTRY_CODE"));
            }
            userByDevice.put(call.body.optString("DEVICE_ID"), user.getInt("USER_ID"));
            String code = String.format("%04d", random.nextInt(10000));
            pendingOtp.put(mobile, code);
            JSONObject data = new JSONObject();
            data.put("USER_ID", user.getInt("USER_ID"));
            data.put("IS_ADMIN", user.getBoolean("IS_ADMIN"));
            // the app reads the code back as if from the SMS
            data.put("CODE", code);
            return data;
        });
        register("AA/check-otp", call -> {
            String mobile = call.body.getString("MOBILE_NUMBER");
            String code = pendingOtp.get(mobile);
            if (code == null || !code.equals(call.body.optString("CODE"))) {
                throw new Refusal(1, "Invalid OTP");
            }
            pendingOtp.remove(mobile);
            JSONObject user = userByMobile(mobile);
            user.put("VERIFIED", true);
            userByDevice.put(call.body.optString("DEVICE_ID"), user.getInt("USER_ID"));
            JSONObject data = new JSONObject();
            for (String key : new String[]{"DEVICE_KEY", "USER_ID", "IMAGE_URL", "FULL_NAME", "STEP_NAME"}) {
                data.put(key, user.get(key));
            }
            return data;
        });
        register("AA/get-client-app-components", call -> appComponents());
        register("AA/save-token", call -> {
            JSONObject user = userByDeviceKey(call.body.optString("DEVICE_KEY"));
            if (user != null) user.put("FB_TOKEN", call.body.optString("DEVICE_TOKEN", user.optString("FB_TOKEN")));
            return new JSONObject();
        });
        register("AA/logout", call -> {
            JSONObject user = userByDeviceKey(call.body.optString("DEVICE_KEY"));
            if (user != null) {
                user.put("DEVICE_KEY", "dk" + random.nextInt(1 << 30));
                synchronized (userByDevice) {
                    userByDevice.values().removeIf(id -> id == user.optInt("USER_ID"));
                }
            }
            return new JSONObject();
        });
    }

    public JSONObject userByMobile(String mobile) {
        synchronized (users) {
            for (JSONObject user : users.values()) {
                if (mobile.equals(user.optString("MOBILE_NUMBER"))) return user;
            }
        }
        return null;
    }

    public JSONObject userByDeviceKey(String deviceKey) {
        synchronized (users) {
            for (JSONObject user : users.values()) {
                if (deviceKey.equals(user.optString("DEVICE_KEY"))) return user;
            }
        }
        return null;
    }

    private synchronized JSONObject newUser(String mobile, String countryCode) throws Exception {
        JSONObject user = new JSONObject();
        int id = nextUserId++;
        user.put("USER_ID", id);
        user.put("DEVICE_KEY", "dk" + id + "x" + random.nextInt(1 << 30));
        user.put("MOBILE_NUMBER", mobile);
        user.put("COUNTRY_CODE", countryCode);
        user.put("ADDRESS", "");
        user.put("SKILLS", "");
        user.put("IMAGE_URL", "");
        user.put("FULL_NAME", "");
        user.put("FB_TOKEN", "");
        user.put("AGE", "");
        user.put("TEAM_COUNT", 0);
        user.put("STEP_NAME", "NAME");
        user.put("IS_ADMIN", false);
        user.put("VERIFIED", false);
        users.put(id, user);
        return user;
    }

    /** Every feature the app's config classes read, switched on. */
    static JSONObject appComponents() throws Exception {
        JSONObject all = new JSONObject();
        String[][] sections = {
                {"SIDE_MENU", "MY_PROFILE", "APP_PROFILE", "ADD_PLAYER", "CREATE_TEAM", "CREATE_TOURNAMENT", "LOCAL_MATCHES",
                        "SETTINGS", "SHARE_APP", "RATE_APP", "ABOUT_US", "VIDEO", "GALLERY", "APP_TUTORIAL"},
                {"BOTTOM_MENU", "HOME", "SEARCH", "GALLERY", "CREATE_TOURNAMENT", "ORGANISER_PROFILE", "VIDEO"},
                {"CRICSPACE", "ADD_POST", "EDIT_POST", "DELETE_POST", "REPORT_POST", "SHARE_POST", "SIX", "FOUR", "OUT",
                        "ADD_COMMENT", "EDIT_COMMENT", "DELETE_COMMENT", "REPORT_COMMENT", "BLOCK_COMMENTED_USER",
                        "BLOCK_POSTED_USER", "ADD_USER_POST", "ADD_ADMIN_POST", "LIVE_SCORES"},
                {"MY_PROFILE_PAGE", "EDIT", "GALLERY", "VIDEO", "LIST_TEAMS", "LIST_TOURNAMENTS"},
                {"GALLERY_PAGE", "ADD_ALBUM", "ADD_IMAGE", "DELETE_ALBUM", "DELETE_IMAGE", "EDIT_ALBUM", "EDIT_IMAGE_TITLE"},
                {"ORGANISER_PROFILE_PAGE", "GALLERY", "VIDEO", "LIST_TEAMS", "LIST_TOURNAMENTS"},
                {"SEARCH_PAGE", "LIST_PLAYERS", "LIST_TEAMS", "LIST_TOURNAMENTS"},
                {"TOURNAMENT_HOME", "LIST_MATCHES", "LIST_TEAMS", "LIST_SCORERS", "LIST_UMPIRES", "LIST_COMMENTATORS",
                        "LIST_AWARDS", "LIST_RULES"},
                {"TOURNAMENT_SPONSORS", "ADD_SPONSOR", "EDIT_SPONSOR", "DELETE_SPONSOR", "ADD_SPONSOR_IMAGE", "DELETE_SPONSOR_IMAGE"},
                {"TOURNAMENT_LEADERBOARD", "MVP", "BEST_BATSMAN", "BEST_BOWLER", "BEST_FIELDER", "HIGH_SCORE", "6s", "4s"},
                {"TOURNAMENT_POINTS_TABLE", "GROUPS"},
                {"TOURNAMENT_FIXTURES", "KNOCKOUT", "GROUPS", "CUSTOM"},
                {"ADVERTISMENT", "FLIPING_SCORECARD", "SCORECARD_PAGE"},
                {"NOTIFICATION"}, {"MULTIPLE_TOURNAMENT_PAGE"}, {"TOURNAMENT_ABOUT"}, {"TOURNAMENT_NOTIFICATION"},
                {"PLAYER_ADDRESS"}, {"TEAM_ADDRESS"}, {"SPLASH_SECONDARY_LOGO"}, {"COMMENTARY"}, {"WAGON_WHEEL"}};
        for (String[] section : sections) {
            JSONObject sub = new JSONObject();
            for (int i = 1; i < section.length; i++) sub.put(section[i], "1");
            JSONObject feature = new JSONObject();
            feature.put("IS_VISIBILITY", "1");
            feature.put("SUB_FEATURE", sub);
            all.put(section[0], feature);
        }
        return all;
    }

    // ---- socket.io side: the events MyApp emits ----

    private void registerSocketEvents() {
        // A client starts on long-polling and upgrades to a websocket; the library answers the
        // upgrade probe with one noop on the polling side, but a poll the client sends just after
        // it is held, the client waits for it before it upgrades, and what it emits meanwhile
        // stays unsent. As engine.io servers do, a noop goes out every 100 ms until the upgrade.
        socket.addConnectListener(client -> {
            com.corundumstudio.socketio.handler.ClientHead head = ((com.corundumstudio.socketio.transport.NamespaceClient) client).getBaseClient();
            long end = System.currentTimeMillis() + socket.getConfiguration().getUpgradeTimeout();
            java.util.concurrent.ScheduledFuture<?>[] task = new java.util.concurrent.ScheduledFuture<?>[1];
            task[0] = noops.scheduleWithFixedDelay(() -> {
                if (head.getCurrentTransport() != com.corundumstudio.socketio.Transport.POLLING || !head.isConnected() || System.currentTimeMillis() > end) {
                    task[0].cancel(false);
                } else {
                    head.send(new com.corundumstudio.socketio.protocol.Packet(com.corundumstudio.socketio.protocol.PacketType.NOOP), com.corundumstudio.socketio.Transport.POLLING);
                }
            }, 100, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        });
        socket.addEventListener("join", String.class, (client, room, ack) -> {
            events.add("join " + room);
            client.joinRoom(room);
        });
        socket.addEventListener("get_score", Object.class, (client, matchId, ack) -> {
            events.add("get_score " + matchId);
            JSONObject score = liveScores.get(String.valueOf(matchId));
            if (score != null) answerLater(client, "live_score", plain(score));
        });
        socket.addEventListener("score_updated", Object.class, (client, matchId, ack) -> {
            events.add("score_updated " + matchId);
            JSONObject score = liveScores.get(String.valueOf(matchId));
            if (score != null) {
                socket.getRoomOperations("match_id_" + matchId).sendEvent("live_score", plain(score));
                socket.getRoomOperations("match_id_" + matchId).sendEvent("full_scorecard", matchId);
            }
        });
        socket.addEventListener("get_my_upcoming_match", Object.class, (client, userId, ack) -> {
            events.add("get_my_upcoming_match " + userId);
            JSONObject match = upcomingMatch(number(userId));
            if (match != null) {
                upcomingMatches.put(String.valueOf(userId), match);
                client.sendEvent("my_upcoming_match", plain(match));
            }
        });
        socket.addEventListener("get_match_status", Map.class, (client, json, ack) -> {
            events.add("get_match_status " + json);
            JSONObject match = ScoringActions.row(this, "matches", "MATCH_ID", number(json.get("match_id")));
            if (match == null) return;
            JSONObject last = matchSteps.get(String.valueOf(match.optInt("MATCH_ID")));
            // before any step was sent the match is at its first pre-match step, for the user asking
            JSONObject step = last != null ? translate(match, last)
                    : stepOf(match, "TOSS", number(client.getHandshakeData().getSingleUrlParam("user_id")), new JSONObject());
            client.sendEvent("match_step", plain(step));
        });
        for (String name : new String[]{"match_status_update", "tournament_match_status_update", "quick_match_status_update", "scorer_changed"}) {
            socket.addEventListener(name, Object.class, (client, json, ack) -> {
                events.add(name + " " + json);
                // a scorer chosen (the match id alone) puts the match at its toss's end: its scorer scores it
                JSONObject status = json instanceof Map ? new JSONObject((Map<?, ?>) json) : new JSONObject().put("match_id", json).put("step_name", "toss_completed");
                // the tournament flow's update names no user: it is the sender's
                if (!status.has("user_id")) status.put("user_id", client.getHandshakeData().getSingleUrlParam("user_id"));
                matchSteps.put(status.optString("match_id"), status);
                JSONObject match = ScoringActions.row(this, "matches", "MATCH_ID", status.optInt("match_id"));
                if (match == null) return;
                // the match's room and the sockets of its people hear the step in the listener's fields
                Object update = plain(translate(match, status));
                java.util.Set<Integer> people = people(match);
                java.util.Set<com.corundumstudio.socketio.SocketIOClient> to = new java.util.LinkedHashSet<>(
                        socket.getRoomOperations("match_id_" + match.optInt("MATCH_ID")).getClients());
                for (com.corundumstudio.socketio.SocketIOClient other : socket.getAllClients()) {
                    if (people.contains(number(other.getHandshakeData().getSingleUrlParam("user_id")))) to.add(other);
                }
                for (com.corundumstudio.socketio.SocketIOClient other : to) answerLater(other, "match_status_update", update);
            });
        }
        socket.addEventListener("controller_selected", Map.class, (client, json, ack) -> {
            events.add("controller_selected " + json);
            JSONObject told = StreamingActions.controller(this, json.get("MATCH_ID"));
            if (told != null) toUser(told.getInt("USER_ID"), "new_controller_selected", plain(told));
        });
        // the scorer's cameramen (or external stream) for a match: each cameraman is told, and the live score says so
        socket.addEventListener("cameraman_changed", Object.class, (client, matchId, ack) -> {
            events.add("cameraman_changed " + matchId);
            JSONArray told = StreamingActions.cameramen(this, matchId);
            for (int i = 0; i < told.length(); i++) toUser(told.getJSONObject(i).getInt("USER_ID"), "new_cameraman_selected", plain(told.get(i)));
            ScoringActions.publish(this, number(matchId));
        });
        // the stream admin: the match's streams, and its pick of the live one for the match's room
        socket.addEventListener("get_stream", Map.class, (client, json, ack) -> {
            events.add("get_stream " + json);
            answerLater(client, "streamlist", plain(StreamingActions.streams(this, json.get("MATCH_ID"))));
        });
        socket.addEventListener("switch_cameraman", Map.class, (client, json, ack) -> {
            events.add("switch_cameraman " + json);
            int streamId = ((Number) json.get("STREAM_ID")).intValue();
            if (StreamingActions.switchTo(this, json.get("MATCH_ID"), streamId)) {
                socket.getRoomOperations("match_id_" + json.get("MATCH_ID")).sendEvent("current_stream", streamId);
            }
        });
        for (String name : new String[]{"clap_them", "recording_started"}) {
            socket.addEventListener(name, Object.class, (client, data, ack) -> events.add(name + " " + data));
        }
    }

    /**
     * Sends an event to a socket 300 ms later, as across a network. On loopback it could come too
     * soon: a relayed match step came before the sender's dialog had closed, and the dashboard,
     * listening again only then, lost it; the stream admin and the live screen listen for their
     * answer only after they have asked.
     */
    private void answerLater(com.corundumstudio.socketio.SocketIOClient client, String event, Object data) {
        noops.schedule(() -> client.sendEvent(event, data), 300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Sends an event to the sockets of one user (the user_id they connected with). */
    private void toUser(int userId, String event, Object data) {
        for (com.corundumstudio.socketio.SocketIOClient other : socket.getAllClients()) {
            if (number(other.getHandshakeData().getSingleUrlParam("user_id")) == userId) other.sendEvent(event, data);
        }
    }

    // ---- socket side: matches as the match steps tell of them ----

    /** The step the app's receivers act on after the one a player sent (the others stay as sent). */
    static final Map<String, String> NEXT_STEP = new HashMap<>();

    static {
        NEXT_STEP.put("toss_match", "toss_won_team");
        NEXT_STEP.put("over_count", "toss_won_selection");
        NEXT_STEP.put("toss_won_selection", "BAT_USER_ID");
        NEXT_STEP.put("change-scorer", "Scorer_Updated");
        NEXT_STEP.put("toss_completed", "SCORE_BOARD");
    }

    static int number(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The owner of a team (0 when there is none). */
    private int teamAdmin(int teamId) {
        JSONObject team = ScoringActions.row(this, "teams", "TEAM_ID", teamId);
        return team == null ? 0 : team.optInt("USER_ID");
    }

    /** Who created the match, who scores it, both teams' owners and the players of both sides. */
    private java.util.Set<Integer> people(JSONObject match) {
        java.util.Set<Integer> people = new java.util.HashSet<>();
        people.add(match.optInt("USER_ID"));
        people.add(scorer(match));
        people.add(teamAdmin(match.optInt("TEAM_A_ID")));
        people.add(teamAdmin(match.optInt("TEAM_B_ID")));
        for (String side : new String[]{"MATCH_TEAM_A_ID", "MATCH_TEAM_B_ID"}) {
            JSONObject row = ScoringActions.row(this, "match_teams", "MATCH_TEAM_ID", match.optInt(side));
            JSONArray players = row == null ? null : row.optJSONArray("PLAYERS");
            for (int i = 0; players != null && i < players.length(); i++) people.add(players.optInt(i));
        }
        people.remove(0);
        return people;
    }

    /** The scorer the toss named, else the one the match was given, else its creator. */
    private int scorer(JSONObject match) {
        JSONObject score = ScoringActions.row(this, "match_scores", "MATCH_ID", match.optInt("MATCH_ID"));
        if (score != null && score.optInt("SCORER") != 0) return score.optInt("SCORER");
        return match.optInt("SCORER", match.optInt("USER_ID"));
    }

    /** The earliest match of today or later still to start that the user is one of the people of, as my_upcoming_match tells it. */
    JSONObject upcomingMatch(int userId) {
        java.text.SimpleDateFormat kept = new java.text.SimpleDateFormat("yyyy/M/d h:mm a", java.util.Locale.ENGLISH);
        JSONObject next = null;
        java.util.Date nextAt = null;
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Date today = day.getTime();
        for (JSONObject match : new ArrayList<>(table("matches"))) {
            if (!"Upcoming".equalsIgnoreCase(match.optString("STATUS")) || !people(match).contains(userId)) continue;
            try {
                java.util.Date at = kept.parse(match.optString("MATCH_DATE") + " " + match.optString("MATCH_TIME"));
                // a match of a day gone by that never started is no longer upcoming
                if (at.before(today)) continue;
                if (nextAt == null || at.before(nextAt)) {
                    next = match;
                    nextAt = at;
                }
            } catch (java.text.ParseException e) {
                // a match with no time set is not upcoming
            }
        }
        if (next == null) return null;
        java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH);
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        try {
            return new JSONObject().put("MATCH_ID", String.valueOf(next.optInt("MATCH_ID")))
                    .put("DATE", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(nextAt))
                    .put("TIME", new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.ENGLISH).format(nextAt))
                    .put("CURRENT_TIME", gmt.format(new java.util.Date())).put("MATCH_TYPE", matchType(next));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String matchType(JSONObject match) {
        // a quick match is a MATCH to the socket; the app asks Match/get-match-type-status for the rest
        return "TOURNAMENT".equals(match.optString("MATCH_TYPE")) ? "TOURNAMENT" : "MATCH";
    }

    /** A status a player sent, as the step the match's people act on next. */
    JSONObject translate(JSONObject match, JSONObject status) {
        String sent = status.optString("step_name");
        String step = NEXT_STEP.getOrDefault(sent, sent);
        int access = number(status.opt("user_id"));
        if (step.equals("toss_won_selection")) {
            // the bat-or-bowl choice belongs to the owner of the team that won the toss
            JSONObject teams = null;
            try {
                teams = new JSONObject(status.optString("won_team_object"));
            } catch (org.json.JSONException e) {
                // sent without the teams
            }
            int won = teams != null && teams.has("mWonId") ? teams.optInt("mWonId") : status.optInt("won_team_id");
            JSONObject side = ScoringActions.row(this, "match_teams", "MATCH_TEAM_ID", won);
            if (side != null && teamAdmin(side.optInt("TEAM_ID")) != 0) access = teamAdmin(side.optInt("TEAM_ID"));
        }
        return stepOf(match, step, access, status);
    }

    /** The fields MyApp's match_step and match_status_update listeners read, from the match's rows. */
    JSONObject stepOf(JSONObject match, String step, int access, JSONObject status) {
        int creator = match.optInt("USER_ID");
        int admin = teamAdmin(match.optInt("TEAM_B_ID"));
        int batUser = 0;
        JSONObject score = ScoringActions.row(this, "match_scores", "MATCH_ID", match.optInt("MATCH_ID"));
        if (score != null && score.has("TOSS_WON")) {
            // the owner of the side that bats first picks the openers
            boolean winnerBats = "BAT".equals(score.optString("TOSS_DECISION"));
            JSONObject side = ScoringActions.row(this, "match_teams", "MATCH_TEAM_ID", winnerBats ? score.optInt("TOSS_WON") : score.optInt("TOSS_LOSS"));
            batUser = side == null ? 0 : teamAdmin(side.optInt("TEAM_ID"));
        }
        try {
            JSONObject json = new JSONObject().put("MATCH_ID", match.optInt("MATCH_ID")).put("SCORER", scorer(match))
                    .put("ADMIN", admin == 0 ? teamAdmin(match.optInt("TEAM_A_ID")) : admin).put("SUPER_ADMIN", creator)
                    .put("ACCESS_ID", access).put("BAT_USER_ID", batUser).put("STEP_NAME", step).put("MATCH_TYPE", matchType(match))
                    .put("TOURNAMENT_ID", match.optInt("TOURNAMENT_ID")).put("TOSS_WON_TEAM_ID", status.optInt("won_team_id"))
                    .put("WON_TEAM_NAME", status.optString("won_team_name"));
            if (status.has("won_team_object")) json.put("WON_TEAM_OBJECT", status.optString("won_team_object"));
            return json;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plumbing ----

    /** A url-encoded form, or a multipart one (its file parts go to files). */
    static Map<String, String> readForm(InputStream in, String contentType, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readParts(bytes.toByteArray(), contentType.substring(contentType.indexOf("boundary=") + 9), form, files);
            return form;
        }
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void readParts(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (next < 0 || text.startsWith("--", start + delimiter.length())) break;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (headers.contains("filename=")) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return probe.getLocalPort();
        }
    }

    /** org.json values as the plain maps and lists the socket side serialises. */
    static Object plain(Object value) {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(plain(((JSONArray) value).opt(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    static JSONArray list(Iterable<JSONObject> items) {
        JSONArray array = new JSONArray();
        for (JSONObject item : items) array.put(item);
        return array;
    }
}
