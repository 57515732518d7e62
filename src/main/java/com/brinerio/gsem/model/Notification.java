/*
 * Builds an in-memory notification from one server JSON object through one of two constructors
 * that read different key sets. The one-argument form reads mostly lower-case keys plus a nested
 * extra_data object. The two-argument form reads upper-case feed keys, all at top level. Each
 * constructor fills a field only when its key is present, and stops at the first read that throws,
 * logging it, so later fields keep their defaults. Getters mostly return fields unchanged, but
 * getBody and acknowledgeAlert also change state depending on type.
 */
package com.brinerio.gsem.model;

import android.util.Log;

import org.json.JSONObject;

public class Notification {
	String notificationType;
	/**
	 * These strings start as "" rather than null, so their getters return "" when a key is absent
	 * or parsing stopped before reaching it.
	 */
	private String title = "", message = "", body = "", imageUrl = "",
					pictureUrl = "", updatedDate = "", type = "";
	/**
	 * Ids default to zero, which is also what callers see when a key was absent or parsing ended
	 * early.
	 */
	private int notificationListId, referenceId, initiatedBy, userId,
					teamId, matchId, tournamentId, streamId, extraMatchId,
					extraMatchTeamId, extraTeamId, extraUserId,
					extraTeamPlayerId, extraTournamentId;
	private boolean flagged = false;
	private String kind = "", postId = "", userCode = "";
	/**
	 * Boxed Booleans: setRead accepts null, after which getRead returns null instead of false.
	 */
	private Boolean tournamentCanceled = false, isRead = false;
	/**
	 * Set only by the one-argument constructor, and replaced there by an empty object when
	 * missing, so the has() checks that follow need no null test.
	 */
	private JSONObject extraData;

	public Notification(JSONObject notification){
		notificationType = "";
		try {
			if(notification.has("notification_list_id")){
				notificationListId = notification.getInt("notification_list_id");
			}
			if(notification.has("title")){
				title = notification.getString("title");
			}
			if(notification.has("message")){
				message = notification.getString("message");
			}
			if(notification.has("body")){
				body = notification.getString("body");
			}
			if(notification.has("image_url")){
				imageUrl = notification.getString("image_url");
			}
			if(notification.has("picture_url")){
				pictureUrl = notification.getString("picture_url");
			}
			if(notification.has("type")){
				type = notification.getString("type");
			}
			if(notification.has("notification_type")){
				notificationType = notification.getString("notification_type");
			}
			if(notification.has("user_id")){
				userId = notification.getInt("user_id");
			}
			if(notification.has("team_id")){
				teamId = notification.getInt("team_id");
			}
			if(notification.has("match_id")){
				matchId = notification.getInt("match_id");
			}
			// Upper-case key, although this constructor otherwise reads lower-case top-level keys.
			if(notification.has("TOURNAMENT_ID")) {
				tournamentId = notification.getInt("TOURNAMENT_ID");
			}
			if(notification.has("extra_data")){
				extraData = notification.getJSONObject("extra_data");
			}else{
				extraData = new JSONObject();
			}
			// The extra ids come only from inside extra_data; keys with the same names at top
			// level are not read here.
			if(extraData.has("MATCH_ID")){
				extraMatchId = extraData.getInt("MATCH_ID");
			}
			if(extraData.has("MATCH_TEAM_ID")){
				extraMatchTeamId = extraData.getInt("MATCH_TEAM_ID");
			}
			if(extraData.has("TEAM_ID")){
				extraTeamId = extraData.getInt("TEAM_ID");
			}
			if(extraData.has("USER_ID")){
				extraUserId = extraData.getInt("USER_ID");
			}
			if(extraData.has("TEAM_PLAYER_ID")){
				extraTeamPlayerId = extraData.getInt("TEAM_PLAYER_ID");
			}
			// Lower-case key, unlike the other keys read from extra_data.
			if(extraData.has("tournament_id")){
				extraTournamentId = extraData.getInt("tournament_id");
			}

			if(notification.has("TOURNAMENT_CANCELED")){
				tournamentCanceled = notification.getBoolean("TOURNAMENT_CANCELED");
			}

		}catch (Exception ex){
			// A failed read, such as a non-numeric value for an int key, ends parsing here; fields
			// assigned before it keep their values.
			Log.e("excep", "notification model "+ex.getMessage());
		}
	}

	/**
	 * Reads the upper-case feed keys. The extra ids come from the top level, so extraMatchId
	 * equals matchId whenever MATCH_ID is present.
	 */
	public Notification(JSONObject notification, boolean feeds){
		notificationType = "";
		try {
			if(notification.has("NOTIFICATION_LIST_ID")){
				notificationListId = notification.getInt("NOTIFICATION_LIST_ID");
			}
			if(notification.has("TITLE")){
				title = notification.getString("TITLE");
			}
			if(notification.has("MESSAGE")){
				message = notification.getString("MESSAGE");
			}
			if(notification.has("body")){
				body = notification.getString("body");
			}
			if(notification.has("TYPE")){
				// TYPE fills both kind here and type further down, so the two hold the same
				// string.
				kind = notification.getString("TYPE");
			}
			if(notification.has("REFERENCE_ID")){
				referenceId = notification.getInt("REFERENCE_ID");
			}
			if(notification.has("NOTIFICATION_TYPE")){
				notificationType = notification.getString("NOTIFICATION_TYPE");
			}
			// USER_ID is read as a string here and as an int below. With a value like "abc",
			// userCode, postId and tournamentId are set, then getInt throws and every later field
			// keeps its default.
			if(notification.has("USER_ID")){
				userCode = notification.getString("USER_ID");
			}
			if(notification.has("POST_ID")){
				postId = notification.getString("POST_ID");
			}
			if(notification.has("TOURNAMENT_ID")) {
				tournamentId = notification.getInt("TOURNAMENT_ID");
			}
			if(notification.has("USER_ID")) {
				userId = notification.getInt("USER_ID");
			}
			if(notification.has("TEAM_ID")) {
				teamId = notification.getInt("TEAM_ID");
			}
			if(notification.has("MATCH_ID")) {
				matchId = notification.getInt("MATCH_ID");
			}
			// STREAMING_ID wins when both stream keys are present.
			if(notification.has("STREAMING_ID")){
				streamId = notification.getInt("STREAMING_ID");
			}else if(notification.has("STREAM_ID")){
				streamId = notification.getInt("STREAM_ID");
			}
			if(notification.has("INITIATED_BY")){
				initiatedBy = notification.getInt("INITIATED_BY");
			}
			if(notification.has("IMAGE_URL")) {
				if (notification.has("IMAGE_URL")) {
					if (notification.has("IMAGE_URL")) {
						imageUrl = notification.getString("IMAGE_URL");
					}
				}
			}
			// Overwrites any body read above, so body ends up equal to message, or "" when MESSAGE
			// is absent.
			body = message;
			if(notification.has("picture_url")){
				pictureUrl = notification.getString("picture_url");
			}
			if(notification.has("TYPE")){
				type = notification.getString("TYPE");
			}
			if(notification.has("UPDATED_DATE")){
				updatedDate = notification.getString("UPDATED_DATE");
			}
			if(notification.has("IS_READ")){
				isRead = notification.getBoolean("IS_READ");
			}
			if(notification.has("INITIATED_BY")){
				initiatedBy = notification.getInt("INITIATED_BY");
			}

			if(notification.has("MATCH_ID")){
				extraMatchId = notification.getInt("MATCH_ID");
			}
			if(notification.has("MATCH_TEAM_ID")){
				extraMatchTeamId = notification.getInt("MATCH_TEAM_ID");
			}
			if(notification.has("TEAM_ID")){
				extraTeamId = notification.getInt("TEAM_ID");
			}
			if(notification.has("USER_ID")){
				extraUserId = notification.getInt("USER_ID");
			}
			if(notification.has("TEAM_PLAYER_ID")){
				extraTeamPlayerId = notification.getInt("TEAM_PLAYER_ID");
			}
			if(notification.has("TOURNAMENT_CANCELED")){
				tournamentCanceled = notification.getBoolean("TOURNAMENT_CANCELED");
			}
		}catch (Exception ex){
			Log.e("excep", "notification model "+ex.getMessage());
		}
	}

	public int getExtraMatchId(){
		return extraMatchId;
	}

	public void setRead(Boolean read) {
		isRead = read;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public int getExtraMatchTeamId(){
		return extraMatchTeamId;
	}

	public String getPictureUrl(){
		return pictureUrl;
	}

	/**
	 * Side effect: for MATCH_ALERT the stored body is replaced by a fixed prompt, so every later
	 * call returns that text too.
	 */
	public String getBody(){
		if(type != null){
			if(type.equals("MATCH_ALERT")){
				setBody("Click here to view details");
			}
		}
		return body;
	}

	public int getNotificationListId(){
		return notificationListId;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getKind(){
		return kind;
	}

	public int getMatchId(){
		return matchId;
	}

	public String getMessage(){
		return message;
	}

	public String getNotificationType(){
		return notificationType;
	}

	public int getUserId(){
		return userId;
	}

	public int getTeamId(){
		return teamId;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public String getTitle(){
		return  title;
	}

	public int getTournamentId(){
		return tournamentId;
	}

	public String getType(){
		return type;
	}

	public String getPostId(){
		return postId;
	}

	public String getUserCode(){
		return userCode;
	}

	public int getExtraTeamId(){
		return extraTeamId;
	}

	public int getExtraTeamPlayerId(){
		return extraTeamPlayerId;
	}

	public Boolean getTournamentCanceled(){
		return tournamentCanceled;
	}

	public int getExtraUserId(){
		return extraUserId;
	}

	/**
	 * Flags the notification only for MATCH_ALERT and PRE_MATCH_ALERT types; it returns true for
	 * every type, so callers cannot tell whether anything changed.
	 */
	public boolean acknowledgeAlert(){

		if(type != null){
			if(type.equals("MATCH_ALERT") || type.equals("PRE_MATCH_ALERT")){
				setFlagged(true);
			}
		}
		return true;
	}

	public Boolean getRead(){
		return isRead;
	}
}
