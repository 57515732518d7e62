// Stand-in for Branch's server (an outside service that no test can reach): the Branch SDK's
// requests go to it through Branch.setBranchRemoteInterface, in memory. It keeps what the app sends:
// sessions by the identity the app gives Branch, a short link for each link the app asks for (made
// from its channel and a number, kept with what was sent), and each identity's credits, which start
// at zero, are given only by a test's own call and are taken by redeem.
package branch;

import io.branch.referral.network.BranchRemoteInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BranchServer extends BranchRemoteInterface {
    /** Where the short links point (a name no device resolves). */
    public static final String LINK_HOST = "https://link.test/";

    /** Each app user's credits, by the identity the app gives Branch (the mobile number). */
    public final Map<String, Integer> credits = new ConcurrentHashMap<>();
    /** The redeem requests, as sent. */
    public final List<JSONObject> redeemed = Collections.synchronizedList(new ArrayList<>());
    /** Each short link made, with the request it was made from. */
    public final Map<String, JSONObject> links = new ConcurrentHashMap<>();
    /** What an install is answered with as its link data: "{}" (no link) unless a test gives the link the app came through. */
    public volatile String installData = "{}";
    /** The paths asked for, in order ("POST /v1/url"). */
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    private static String path(String url) {
        return url.replaceFirst("^https?://[^/]+", "").replaceFirst("[?].*$", "");
    }

    @Override
    public BranchResponse doRestfulGet(String url) {
        String path = path(url);
        paths.add("GET " + path);
        if (path.startsWith("/v1/credits/id-")) {
            String identity = path.substring("/v1/credits/id-".length());
            return new BranchResponse("{\"default\":" + credits.getOrDefault(identity, 0) + "}", 200);
        }
        return new BranchResponse("{}", 200);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject body) {
        String path = path(url);
        paths.add("POST " + path);
        try {
            JSONObject answer = new JSONObject();
            if (path.equals("/v1/install") || path.equals("/v1/open") || path.equals("/v1/logout")) {
                String id = path.equals("/v1/logout") ? "id-" : body.optString("identity_id", "id-");
                answer.put("session_id", "session-" + id).put("identity_id", id).put("device_fingerprint_id", "device-" + id)
                        .put("link", LINK_HOST + id).put("data", path.equals("/v1/install") ? installData : "{}");
            } else if (path.equals("/v1/profile")) {
                String id = "id-" + body.getString("identity");
                answer.put("identity_id", id).put("link", LINK_HOST + id);
            } else if (path.equals("/v1/redeem")) {
                String identity = body.getString("identity_id").substring("id-".length());
                credits.merge(identity, -body.getInt("amount"), Integer::sum);
                redeemed.add(body);
            } else if (path.equals("/v1/credithistory")) {
                JSONArray history = new JSONArray();
                synchronized (redeemed) {
                    for (JSONObject redeem : redeemed) {
                        if (redeem.getString("identity_id").equals(body.optString("identity_id"))) {
                            history.put(new JSONObject().put("transaction", new JSONObject().put("bucket", redeem.getString("bucket"))
                                    .put("amount", -redeem.getInt("amount"))));
                        }
                    }
                }
                return new BranchResponse(history.toString(), 200);
            } else if (path.equals("/v1/url")) {
                String link;
                synchronized (links) {
                    link = LINK_HOST + body.optString("channel", "link").replaceAll("[^A-Za-z0-9_]", "_") + "-" + (links.size() + 1);
                    links.put(link, body);
                }
                answer.put("url", link);
            }
            return new BranchResponse(answer.toString(), 200);
        } catch (JSONException e) {
            return new BranchResponse("{}", 400);
        }
    }
}
