/*
 * Reads the Cricspace section of the app config into an overall visibility flag and seventeen
 * sub-feature flags. They cover posts, comments, blocking users, the six, four and out flags, user
 * and admin posting, and live scores. Each flag is set only if its key exists under SUB_FEATURE,
 * and it becomes true only for the exact string "1". AppSettings builds one from empty JSON as its
 * default, and in that case every flag stays false.
 */
package com.brinerio.gsem.config;

import org.json.JSONException;
import org.json.JSONObject;

public class CricspaceSettings {
    /**
     * The only field with an explicit default. Java starts the other boolean fields at false as
     * well, so all eighteen begin false.
     */
    private boolean visible = false;
    private boolean addPost;
    private boolean editPost;
    private boolean deletePost;
    private boolean reportPost;
    private boolean sharePost;
    private boolean six;
    private boolean four;
    private boolean out;
    private boolean addComment;
    private boolean editComment;
    private boolean deleteComment;
    private boolean reportComment;
    private boolean blockCommentedUser;
    private boolean blockPostedUser;
    private boolean addUserPost;
    private boolean addAdminPost;
    private boolean liveScores;

    /**
     * Package-private. The keys are checked one by one, in a fixed order, inside a single try. A
     * JSONException on one key leaves that flag and all later ones false, while earlier ones keep
     * their parsed values.
     */
    CricspaceSettings(JSONObject self) {
        try {
            if (self.has("IS_VISIBILITY")) {
                visible = self.getString("IS_VISIBILITY").equals("1") ? true : false;
            }

            // Stays empty when SUB_FEATURE is missing, so every has() check fails and all
            // sub-feature flags stay false.
            JSONObject subFeatures = new JSONObject();

            if (self.has("SUB_FEATURE")) {
                subFeatures = self.getJSONObject("SUB_FEATURE");
            }

            // Example: SUB_FEATURE {"ADD_POST":"1","EDIT_POST":"0"} gives addPost true and
            // editPost false. deletePost is also false, because its key is absent.
            if (subFeatures.has("ADD_POST")) {
                addPost = subFeatures.getString("ADD_POST").equals("1");
            }

            if (subFeatures.has("EDIT_POST")) {
                editPost = subFeatures.getString("EDIT_POST").equals("1");
            }

            if (subFeatures.has("DELETE_POST")) {
                deletePost = subFeatures.getString("DELETE_POST").equals("1");
            }

            if (subFeatures.has("REPORT_POST")) {
                reportPost = subFeatures.getString("REPORT_POST").equals("1");
            }

            if (subFeatures.has("SHARE_POST")) {
                sharePost = subFeatures.getString("SHARE_POST").equals("1");
            }

            if (subFeatures.has("SIX")) {
                six = subFeatures.getString("SIX").equals("1");
            }

            if (subFeatures.has("FOUR")) {
                four = subFeatures.getString("FOUR").equals("1");
            }

            if (subFeatures.has("OUT")) {
                out = subFeatures.getString("OUT").equals("1");
            }

            if (subFeatures.has("ADD_COMMENT")) {
                addComment = subFeatures.getString("ADD_COMMENT").equals("1");
            }

            if (subFeatures.has("EDIT_COMMENT")) {
                editComment = subFeatures.getString("EDIT_COMMENT").equals("1");
            }

            if (subFeatures.has("DELETE_COMMENT")) {
                deleteComment = subFeatures.getString("DELETE_COMMENT").equals("1");
            }

            if (subFeatures.has("REPORT_COMMENT")) {
                reportComment = subFeatures.getString("REPORT_COMMENT").equals("1");
            }

            if (subFeatures.has("BLOCK_COMMENTED_USER")) {
                blockCommentedUser = subFeatures.getString("BLOCK_COMMENTED_USER").equals("1");
            }

            if (subFeatures.has("BLOCK_POSTED_USER")) {
                blockPostedUser = subFeatures.getString("BLOCK_POSTED_USER").equals("1");
            }

            if(subFeatures.has("ADD_USER_POST")){
                // The ternary gives the same result as a plain equals("1"): true only for "1".
                addUserPost = subFeatures.getString("ADD_USER_POST").equals("1") ? true : false;
            }

            if(subFeatures.has("ADD_ADMIN_POST")){
                addAdminPost = subFeatures.getString("ADD_ADMIN_POST").equals("1") ? true : false;
            }

            // LIVE_SCORES is parsed last, so an error at any earlier key leaves it false.
            if (subFeatures.has("LIVE_SCORES")) {
                liveScores = subFeatures.getString("LIVE_SCORES").equals("1");
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are no setters, so the values are fixed after construction.
     */
    public boolean getAddAdminPost() {
        return addAdminPost;
    }

    public boolean getAddUserPost() {
        return addUserPost;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getAddComment() {
        return addComment;
    }

    public boolean getBlockCommentedUser() {
        return blockCommentedUser;
    }

    public boolean getBlockPostedUser() {
        return blockPostedUser;
    }

    public boolean getDeleteComment() {
        return deleteComment;
    }

    public boolean getDeletePost() {
        return deletePost;
    }

    public boolean getEditComment() {
        return editComment;
    }

    public boolean getEditPost() {
        return editPost;
    }

    public boolean getFour() {
        return four;
    }

    public boolean getLiveScores() {
        return liveScores;
    }

    public boolean getOut() {
        return out;
    }

    public boolean getReportComment() {
        return reportComment;
    }

    public boolean getReportPost() {
        return reportPost;
    }

    public boolean getSharePost() {
        return sharePost;
    }

    public boolean getSix() {
        return six;
    }
}
