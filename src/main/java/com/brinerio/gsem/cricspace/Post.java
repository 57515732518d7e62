/*
 * Holds one feed entry, a user post or a news item, built from a server JSONObject whose
 * upper-case keys map onto the fields. The JSON constructor reads each key that is present, and
 * for each line of the decoded post text that is a valid URL it records the URL and starts a
 * TextCrawler preview, whose PostDetailsCallback later fills the link preview fields through
 * setLinkPreview. updateFromJson refreshes most of the same fields from a newer response without
 * starting previews. Getters format on read: text is decoded, relative thumbnail paths get the
 * base URL, and locality comes from Geocoder.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.webkit.URLUtil;

import com.leocardz.link.preview.library.TextCrawler;

import com.brinerio.gsem.helpers.AppHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post {

    /**
     * Set only by the JSON constructor to the USER_STATUS object it parsed; updateFromJson reads
     * into a local and leaves this untouched.
     */
    private JSONObject userStatusJson;
    private int postId = 0;
    private String postText = "";
    private String createdDate = "";
    private String updatedDate = "";
    /**
     * Kept as the server's string rather than a boolean, so callers compare text; stays "false"
     * when REPORTED is absent.
     */
    private String reported = "false";
    private String postImageUrl = "";
    private int userId = 0;
    private String userImageUrl = "";
    private String postedBy = "";
    /**
     * Width and height stay as the strings the server sent and are set only by the JSON
     * constructor, never by updateFromJson.
     */
    private String postImageWidth = "";
    private String postImageHeight = "";
    private String thumbImageUrl = "";
    /**
     * Not read from JSON; it changes only through setFlagged.
     */
    private boolean flagged = false;
    private double latitude = 0;
    private double longitude = 0;
    private String address = "";
    /**
     * Filled from the same POST_IMAGE_URL key as postImageUrl, but only in the JSON constructor,
     * so after updateFromJson the two can hold different values.
     */
    private String imageUrl = "";
    private String fileType = "";
    /**
     * Counts read from SIX, FOUR and WICKET; the setters let callers change them without a new
     * response.
     */
    private int sixCount = 0;
    private int fourCount = 0;
    private int wicketCount = 0;
    private int commentCount = 0;
    private boolean enabled = false;
    /**
     * -1 means none of IS_FOUR, IS_SIX and IS_WICKET was true; otherwise 1 for four, 2 for six and
     * 0 for wicket.
     */
    private int userStatus = -1;
    private boolean saved = false;
    /**
     * Filled from SOURCE_NAME, the same key that fills newsSourceName.
     */
    private String sourceName = "";
    /**
     * Starts as an empty array, and getJSONArray either returns an array or throws, so getComments
     * never returns null; a COMMENTS value replaces the whole array.
     */
    private JSONArray comments = new JSONArray();
    private String newsImageWidth = "";
    private String newsImageHeight = "";
    private String postType = "";

    ////    NEWS FIELDS
    private int recordId = 0;
    private String newsSourceName = "";
    private String title = "";
    private String description = "";
    private String link = "";
    private String guid = "";
    private String language = "";
    private String publishedDate = "";
    private String newsImageUrl = "";

    /**
     * The five link preview fields stay empty until a PostDetailsCallback started during parsing
     * finishes on its own thread and calls setLinkPreview, so a post shown right after parsing may
     * not have them yet.
     */
    private String linkPreviewImage = "";
    private String linkPreviewUrl = "";
    private String linkPreviewDescription = "";
    private String linkPreviewTitle = "";
    private String linkPreviewSite = "";
    /**
     * Set during parsing to each line of the post text that is a valid URL in turn, so with
     * several such lines it ends holding the last one.
     */
    private String firstUrl = "";
    private String tag="";

    /**
     * Leaves every field at its default: empty strings, zero counts, userStatus -1 and an empty
     * comments array.
     */
    public Post() {
    }

    public boolean isSaved() {
        return saved;
    }

    public String getPostType() {
        return postType;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public JSONArray getComments() {
        // Returns the stored array itself, so changes made through it are seen by this post.
        return comments;
    }

    public String getLink() {
        return link;
    }


    public String getLinkPreviewDescription() {
        return linkPreviewDescription;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Formats the text on every call; the stored text stays as the server sent it, so each call
     * gives the same result.
     */
    public String getPostText() {
        return AppHelper.decodeText(postText);
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLinkPreviewUrl() {
        return linkPreviewUrl;
    }

    public int getFourCount() {
        return fourCount;
    }

    public int getPostId() {
        return postId;
    }

    public String getLinkPreviewSite() {
        return linkPreviewSite;
    }

    public String getLinkPreviewTitle() {
        return linkPreviewTitle;
    }

    public String getPostImageUrl() {
        return postImageUrl;
    }

    public String getReported() {
        return reported;
    }


    public int getWicketCount() {
        return wicketCount;
    }

    public int getSixCount() {
        return sixCount;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbImageUrl() {
        // An empty value is returned as is, without the base URL.
        if (thumbImageUrl.equals("")) {
            return thumbImageUrl;
        } else {
            if (thumbImageUrl.contains("http")) {
                return thumbImageUrl;
            } else {
                // relative path: prefix with the server base url
                return AppHelper.baseUrl + thumbImageUrl;
            }
        }
    }

    //    constructor to map json
    public Post(JSONObject singlePost) {
        // All keys are read inside one try, so the first exception, such as SIX holding text
        // getInt cannot convert, ends parsing there: every later field keeps its default and the
        // error is only logged.
        try {
            if (singlePost.has("POST_ID")) {
                this.postId = singlePost.getInt("POST_ID");
            }
            if (singlePost.has("POST")) {
                // org.json's getString turns a JSON null into the text "null", so this test keeps
                // postText empty for a null POST.
                if (!singlePost.getString("POST").equals("null")) {
                    this.postText = singlePost.getString("POST");
                    // The raw text is stored, but URL detection runs on the decoded text split
                    // into lines.
                    String[] tokens = AppHelper.decodeText(singlePost.getString("POST")).split("\n");
                    for (int i = 0; i < tokens.length; i++) {
                        // URLUtil.isValidUrl checks how the line starts, so only a line beginning
                        // with a URL scheme counts and a URL after other words on the same line is
                        // skipped; each match starts its own preview fetch.
                        if (URLUtil.isValidUrl(tokens[i])) {
                            setFirstUrl(tokens[i]);
                            fetchLinkPreview(tokens[i]);
                        }
                    }
                }
            }
            if (singlePost.has("CREATED_DATE")) {
                this.createdDate = singlePost.getString("CREATED_DATE");
            }
            if (singlePost.has("UPDATED_DATE")) {
                this.updatedDate = singlePost.getString("UPDATED_DATE");
            }
            if (singlePost.has("REPORTED")) {
                this.reported = singlePost.getString("REPORTED");
            }
            if (singlePost.has("POST_IMAGE_URL")) {
                this.postImageUrl = singlePost.getString("POST_IMAGE_URL");
            }
            if (singlePost.has("USER_IMAGE_URL")) {
                this.userImageUrl = singlePost.getString("USER_IMAGE_URL");
            }
            if (singlePost.has("POSTED_BY")) {
                this.postedBy = singlePost.getString("POSTED_BY");
            }
            if (singlePost.has("USER_ID")) {
                this.userId = singlePost.getInt("USER_ID");
            }
            if (singlePost.has("SIX")) {
                this.sixCount = singlePost.getInt("SIX");
            }
            if (singlePost.has("FOUR")) {
                this.fourCount = singlePost.getInt("FOUR");
            }
            if (singlePost.has("WICKET")) {
                this.wicketCount = singlePost.getInt("WICKET");
            }
            if (singlePost.has("LATITUDE")) {
                // The "null" test leaves latitude at 0 for a JSON null; without it getDouble would
                // throw and stop the rest of the parse.
                if (!singlePost.getString("LATITUDE").equals("null"))
                    this.latitude = singlePost.getDouble("LATITUDE");
            }
            if (singlePost.has("LONGITUDE")) {
                if (!singlePost.getString("LONGITUDE").equals("null"))
                    this.longitude = singlePost.getDouble("LONGITUDE");
            }
            if (singlePost.has("ADDRESS")) {
                this.address = singlePost.getString("ADDRESS");
            }
            if (singlePost.has("FILE_TYPE")) {
                this.fileType = singlePost.getString("FILE_TYPE");
            }
            // The same key also fills imageUrl, which only this constructor sets.
            if (singlePost.has("POST_IMAGE_URL")) {
                this.imageUrl = singlePost.getString("POST_IMAGE_URL");
            }
            if (singlePost.has("POST_IMAGE_WIDTH")) {
                this.postImageWidth = singlePost.getString("POST_IMAGE_WIDTH");
            }
            if (singlePost.has("POST_IMAGE_HEIGHT")) {
                this.postImageHeight = singlePost.getString("POST_IMAGE_HEIGHT");
            }
            if (singlePost.has("IS_TYPE")) {
                this.postType = singlePost.getString("IS_TYPE");
            }
            if (singlePost.has("ID")) {
                this.recordId = singlePost.getInt("ID");
            }
            // SOURCE_NAME is read twice, into newsSourceName here and into sourceName further
            // down.
            if (singlePost.has("SOURCE_NAME")) {
                this.newsSourceName = singlePost.getString("SOURCE_NAME");
            }
            if (singlePost.has("TITLE")) {
                this.title = singlePost.getString("TITLE");
            }
            if (singlePost.has("DESCRIPTION")) {
                this.description = singlePost.getString("DESCRIPTION");
            }
            if (singlePost.has("LINK")) {
                this.link = singlePost.getString("LINK");
            }
            if (singlePost.has("GUID")) {
                this.guid = singlePost.getString("GUID");
            }
            if (singlePost.has("LANGUAGE")) {
                this.language = singlePost.getString("LANGUAGE");
            }
            if (singlePost.has("PUBLISHED_DATE")) {
                this.publishedDate = singlePost.getString("PUBLISHED_DATE");
            }
            if (singlePost.has("NEWS_IMAGE_URL")) {
                this.newsImageUrl = singlePost.getString("NEWS_IMAGE_URL");
            }
            // News image size, like post image size, is set only in this constructor.
            if (singlePost.has("NEWS_IMAGE_WIDTH")) {
                this.newsImageWidth = singlePost.getString("NEWS_IMAGE_WIDTH");
            }
            if (singlePost.has("NEWS_IMAGE_HEIGHT")) {
                this.newsImageHeight = singlePost.getString("NEWS_IMAGE_HEIGHT");
            }
            if (singlePost.has("SOURCE_NAME")) {
                this.sourceName = singlePost.getString("SOURCE_NAME");
            }
            if (singlePost.has("COMMENT")) {
                this.commentCount = singlePost.getInt("COMMENT");
            }
            if (singlePost.has("USER_STATUS")) {
                // isNull catches a JSON null and the empty-string test catches a blank string; any
                // other non-object value makes getJSONObject throw, which skips COMMENTS and
                // THUMB_IMAGE_URL.
                if (!singlePost.isNull("USER_STATUS")) {
                    if (!singlePost.getString("USER_STATUS").equals("")) {
                        userStatusJson = singlePost.getJSONObject("USER_STATUS");


                        // Checked in the order four, six, wicket, so an object with IS_FOUR and
                        // IS_SIX both true gives 1; if none is true userStatus stays -1.
                        if (userStatusJson.has("IS_FOUR") && userStatusJson.getBoolean("IS_FOUR")) {
                            this.userStatus = 1;
                        } else if (userStatusJson.has("IS_SIX") && userStatusJson.getBoolean("IS_SIX")) {
                            this.userStatus = 2;
                        } else if (userStatusJson.has("IS_WICKET") && userStatusJson.getBoolean("IS_WICKET")) {
                            this.userStatus = 0;
                        }

                    }
                }
            }
            if (singlePost.has("COMMENTS")) {
                if (singlePost.get("COMMENTS") != null) {
                    // An empty-string COMMENTS keeps the existing array; any other non-array value
                    // makes getJSONArray throw and skips THUMB_IMAGE_URL.
                    if (!singlePost.getString("COMMENTS").equals("")) {
                        this.comments = singlePost.getJSONArray("COMMENTS");
                    }
                }
            }

            if (singlePost.has("THUMB_IMAGE_URL")) {
                this.thumbImageUrl = singlePost.getString("THUMB_IMAGE_URL");
            }
        } catch (Exception e) {
            Log.e("cricspace", "error in post model" + e);
        }
    }

    /**
     * Passes the URL to TextCrawler.makePreview together with a PostDetailsCallback bound to this post. The callback
     * writes the results back through setLinkPreview.
     */
    private void fetchLinkPreview(String firstUrl) {
        new TextCrawler().makePreview(new PostDetailsCallback(this), firstUrl);
    }

    public String getLinkPreviewImage() {
        return linkPreviewImage;
    }

    public String getLocalityName(Context context) {
        // Fallback text: an address longer than 12 characters is cut to its first 10, so a
        // 13-character address gives 10 characters while a 12-character one is kept whole.
        String name = address;
        if(address.length()>12){
            name = address.substring(0, 10);
        }

        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            // Geocoder runs the lookup on the calling thread, asking for at most one result for
            // the stored coordinates, which are 0,0 when the JSON gave none.
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            // With at least one result its locality is returned as is; the shortened address is
            // used only when there is no result or the lookup throws IOException.
            if (addresses != null && addresses.size() > 0)
                return addresses.get(0).getLocality();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFourCount(int fourCount) {
        this.fourCount = fourCount;
    }

    public void setWicketCount(int wicketCount) {
        this.wicketCount = wicketCount;
    }

    public void setSixCount(int sixCount) {
        this.sixCount = sixCount;
    }

    public void setFirstUrl(String firstUrl1) {
        this.firstUrl = firstUrl1;
    }

    /**
     * Package-private entry point for PostDetailsCallback, which calls it from its own thread; it
     * sets all five preview fields together, overwriting values from the public setters.
     */
    void setLinkPreview(String image, String description, String url, String title, String site) {
        this.linkPreviewImage = image;
        this.linkPreviewDescription = description;
        this.linkPreviewUrl = url;
        this.linkPreviewTitle = title;
        this.linkPreviewSite = site;
    }
    public void setLinkPreviewImage(String linkPreviewImage1) {
        this.linkPreviewImage = linkPreviewImage1;
    }

    public void setLinkPreviewUrl(String linkPreviewUrl1) {
        this.linkPreviewUrl = linkPreviewUrl1;
    }

    public void setLinkPreviewDescription(String linkPreviewDescription1) {
        this.linkPreviewDescription = linkPreviewDescription1;
    }

    public void setLinkPreviewTitle(String linkPreviewTitle1) {
        this.linkPreviewTitle = linkPreviewTitle1;
    }

    public void setLinkPreviewSite(String linkPreviewSite1) {
        this.linkPreviewSite = linkPreviewSite1;
    }

    /**
     * Refreshes from a newer response with the same per-key rules as the JSON constructor, but it
     * does not scan for URLs or fetch a preview and never touches fileType, imageUrl, firstUrl or
     * the image sizes; absent keys keep their current values rather than defaults.
     */
    void updateFromJson(JSONObject singlePost) {
        // As in the constructor, the first exception stops the update, so fields before the
        // failing key hold new values and those after keep the old ones.
        try {
            if (singlePost.has("POST_ID")) {
                this.postId = singlePost.getInt("POST_ID");
            }
            if (singlePost.has("POST")) {
                if (!singlePost.getString("POST").equals("null")) {
                    this.postText = singlePost.getString("POST");
                }
            }
            if (singlePost.has("CREATED_DATE")) {
                this.createdDate = singlePost.getString("CREATED_DATE");
            }
            if (singlePost.has("UPDATED_DATE")) {
                this.updatedDate = singlePost.getString("UPDATED_DATE");
            }
            if (singlePost.has("REPORTED")) {
                this.reported = singlePost.getString("REPORTED");
            }
            if (singlePost.has("POST_IMAGE_URL")) {
                this.postImageUrl = singlePost.getString("POST_IMAGE_URL");
            }
            if (singlePost.has("USER_IMAGE_URL")) {
                this.userImageUrl = singlePost.getString("USER_IMAGE_URL");
            }
            if (singlePost.has("POSTED_BY")) {
                this.postedBy = singlePost.getString("POSTED_BY");
            }
            if (singlePost.has("USER_ID")) {
                this.userId = singlePost.getInt("USER_ID");
            }
            if (singlePost.has("SIX")) {
                this.sixCount = singlePost.getInt("SIX");
            }
            if (singlePost.has("FOUR")) {
                this.fourCount = singlePost.getInt("FOUR");
            }
            if (singlePost.has("WICKET")) {
                this.wicketCount = singlePost.getInt("WICKET");
            }
            if (singlePost.has("LATITUDE")) {
                if (!singlePost.getString("LATITUDE").equals("null"))
                    this.latitude = singlePost.getDouble("LATITUDE");
            }
            if (singlePost.has("LONGITUDE")) {
                if (!singlePost.getString("LONGITUDE").equals("null"))
                    this.longitude = singlePost.getDouble("LONGITUDE");
            }
            if (singlePost.has("ADDRESS")) {
                this.address = singlePost.getString("ADDRESS");
            }
            if (singlePost.has("IS_TYPE")) {
                this.postType = singlePost.getString("IS_TYPE");
            }
            if (singlePost.has("ID")) {
                this.recordId = singlePost.getInt("ID");
            }
            if (singlePost.has("SOURCE_NAME")) {
                this.newsSourceName = singlePost.getString("SOURCE_NAME");
            }
            if (singlePost.has("TITLE")) {
                this.title = singlePost.getString("TITLE");
            }
            if (singlePost.has("DESCRIPTION")) {
                this.description = singlePost.getString("DESCRIPTION");
            }
            if (singlePost.has("LINK")) {
                this.link = singlePost.getString("LINK");
            }
            if (singlePost.has("GUID")) {
                this.guid = singlePost.getString("GUID");
            }
            if (singlePost.has("LANGUAGE")) {
                this.language = singlePost.getString("LANGUAGE");
            }
            if (singlePost.has("PUBLISHED_DATE")) {
                this.publishedDate = singlePost.getString("PUBLISHED_DATE");
            }
            if (singlePost.has("NEWS_IMAGE_URL")) {
                this.newsImageUrl = singlePost.getString("NEWS_IMAGE_URL");
            }
            if (singlePost.has("SOURCE_NAME")) {
                this.sourceName = singlePost.getString("SOURCE_NAME");
            }
            if (singlePost.has("COMMENT")) {
                this.commentCount = singlePost.getInt("COMMENT");
            }
            if (singlePost.has("USER_STATUS")) {
                if (!singlePost.isNull("USER_STATUS")) {
                    if (!singlePost.getString("USER_STATUS").equals("")) {
                        JSONObject userStatusJson = singlePost.getJSONObject("USER_STATUS");
                        // Same precedence as the constructor, but if none of the three is true the
                        // previous userStatus is kept rather than reset to -1.
                        if (userStatusJson.has("IS_FOUR") && userStatusJson.getBoolean("IS_FOUR")) {
                            this.userStatus = 1;
                        } else if (userStatusJson.has("IS_SIX") && userStatusJson.getBoolean("IS_SIX")) {
                            this.userStatus = 2;
                        } else if (userStatusJson.has("IS_WICKET") && userStatusJson.getBoolean("IS_WICKET")) {
                            this.userStatus = 0;
                        }
                    }
                }
            }
            if (singlePost.has("COMMENTS")) {
                if (singlePost.get("COMMENTS") != null) {
                    if (!singlePost.getString("COMMENTS").equals("")) {
                        this.comments = singlePost.getJSONArray("COMMENTS");
                    }
                }
            }

            if (singlePost.has("THUMB_IMAGE_URL")) {
                this.thumbImageUrl = singlePost.getString("THUMB_IMAGE_URL");
            }
        } catch (Exception e) {
            Log.e("cricspace", "error in post model" + e);
        }

    }
}
