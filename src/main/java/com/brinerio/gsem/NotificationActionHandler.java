/*
 * Handles taps on the notification list of AccountNotificationActivity. Each callback looks up the
 * Notification at the given position in the activity's notifications list. It then either confirms
 * an accept or decline in a dialog and passes all of the notification's ids to the activity's
 * request methods, or opens a team, player, match, post, tournament or user screen. Sheets stored
 * on the activity (team, player, scoring, match details) are dismissed before a new one is created
 * and stored. Position must be a valid index into notifications, or the lookup throws.
 */
package com.brinerio.gsem;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.adapters.NotificationAdapter;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;

class NotificationActionHandler implements NotificationAdapter.NotificationListener {
    final AccountNotificationActivity activity;

    NotificationActionHandler(AccountNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestAction(final String action, final int position) {
        // Captured as finals before the dialog is shown, so the Yes handler uses the values from
        // the tap even though it runs later.
        final com.brinerio.gsem.model.Notification notification = activity.notifications.get(position);
        final int notificationListId = notification.getNotificationListId();
        final int notification_extra_matchId = notification.getExtraMatchId();
        final int notification_extra_matchteamId = notification.getExtraMatchTeamId();
        final int notification_extra_teamId = notification.getExtraTeamId();
        final int notification_extra_userId = notification.getExtraUserId();
        final int notification_extra_teamplayerId = notification.getExtraTeamPlayerId();
        final String notification_type = notification.getType();

        // The matching system notification is cancelled as soon as the row is tapped, using the
        // list id as the notification id, before the user confirms; answering No does not restore
        // it.
        final NotificationManager notifManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifManager != null) {
            notifManager.cancel(notificationListId);
        }

        // The title defaults to Invitation; each known type replaces it, and because the three
        // type strings differ, at most one check matches.
        String title = "Invitation";
        if (notification_type.equals("PLAYER_TEAM_REQUEST")) {
            title = "Join Request";
        }
        if (notification_type.equals("TEAM_PLAYER_REQUEST")) {
            title = "Team Invitation";
        }
        if (notification_type.equals("MATCH_JOIN_TEAM")) {
            title = "Match Invitation";
        }

        // The action text is shown as given; for example DECLINE gives "Are you sure want to
        // DECLINE?".
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setMessage("Are you sure want to " + action + "?")
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("No", (dialog, which) -> {
                })
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Only the exact string DECLINE deletes; every other action, including
                    // "decline" in lower case, goes to sendNotificationRequest.
                    if (action.equals("DECLINE")) {
                        activity.sendDeleteRequest(
                                notification_type,
                                notificationListId,
                                notification_extra_matchId,
                                notification_extra_matchteamId,
                                notification_extra_teamId,
                                notification_extra_userId,
                                notification_extra_teamplayerId,
                                position);
                    } else {
                        activity.sendNotificationRequest(
                                notification_type,
                                notificationListId,
                                notification_extra_matchId,
                                notification_extra_matchteamId,
                                notification_extra_teamId,
                                notification_extra_userId,
                                notification_extra_teamplayerId,
                                position);
                    }
                })
                .setCancelable(true);
        // The dialog is cancelable, so back or an outside tap closes it without sending any
        // request.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onTeamOpen(int position) {
        com.brinerio.gsem.model.Notification match_notification = activity.notifications.get(position);
        int teamId = match_notification.getTeamId();
        // The previous sheet is closed first, so the activity field tracks only the newest team
        // sheet.
        if (activity.teamDetailsFragment != null) {
            activity.teamDetailsFragment.dismiss();
        }
        // Opened by team id, with 0 and an empty string as the other arguments and an empty
        // fragment tag.
        activity.teamDetailsFragment = com.brinerio.gsem.dashboard.TeamDetailsFragment.newInstance(0, "", teamId, "teamId");
        activity.teamDetailsFragment.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onPlayerOpen(int position) {
        com.brinerio.gsem.model.Notification match_notification = activity.notifications.get(position);
        int fuserId = match_notification.getUserId();

        if (activity.playerDetailsFragment != null) {
            activity.playerDetailsFragment.dismiss();
        }
        activity.playerDetailsFragment = PlayerDetailsFragment.newInstance("0", "", fuserId, "userId");
        activity.playerDetailsFragment.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * No-op: livestream taps do nothing here.
     */
    @Override
    public void onLivestreamOpen(int position) {
    }

    @Override
    public void onMatchOpen(int position) {
        com.brinerio.gsem.model.Notification match_notification = activity.notifications.get(position);
        int MatchId = match_notification.getMatchId();
        Bundle bundle = new Bundle();
        // The match id goes in as a string under match_id, the same key and form
        // MatchTeamsResponseHandler uses when it opens Live_score.
        bundle.putString("match_id", MatchId + "");
        if (activity.scoringFragment != null) {
            activity.scoringFragment.dismiss();
        }
        activity.scoringFragment = com.brinerio.gsem.scoring.DialogScoringFragment.newInstance("Live_score", "", bundle);
        activity.scoringFragment.show(activity.getSupportFragmentManager(), "onboard scoring dialog");
        // Set after show, so the user can dismiss the scoring dialog.
        activity.scoringFragment.setCancelable(true);
    }

    @Override
    public void onPostOpen(int position) {
        com.brinerio.gsem.model.Notification post_notification = activity.notifications.get(position);
        // The post owner's user code is sent both as userId and as postUserId.
        String postId = post_notification.getPostId();
        String usercode = post_notification.getUserCode();
        Intent i = new Intent(activity, SecondaryActivity.class);
        i.putExtra("page_type", 122);
        i.putExtra("userId", usercode);
        i.putExtra("postID", postId);
        i.putExtra("postUserId", usercode);
        activity.startActivity(i);
    }

    @Override
    public void onTournamentOpen(int position) {
        com.brinerio.gsem.model.Notification invite_notification = activity.notifications.get(position);
        int tournamentId = invite_notification.getTournamentId();
        Intent i = new Intent(activity, SecondaryActivity.class);
        // Unlike onTournamentInvite, this goes through SecondaryActivity with page_type 10 and
        // marks the source as Notification.
        i.putExtra("page_type", 10);
        i.putExtra("TOURNAMENT_ID", tournamentId);
        i.putExtra("From", "Notification");
        activity.startActivity(i);
    }

    @Override
    public void onTournamentInvite(int position) {
        com.brinerio.gsem.model.Notification invite_notification = activity.notifications.get(position);
        // Opens the tournament details screen directly, with only TOURNAMENT_ID as an extra.
        Intent i = new Intent(activity, com.brinerio.gsem.tournament.TournamentDetailsViewActivity.class);
        i.putExtra("TOURNAMENT_ID", invite_notification.getTournamentId());
        activity.startActivity(i);
    }

    @Override
    public void onMatchAlert(int position) {
        com.brinerio.gsem.model.Notification match_notification = activity.notifications.get(position);
        int MatchId = match_notification.getMatchId();
        if (activity.matchDetailsFragment != null) {
            activity.matchDetailsFragment.dismiss();
        }
        activity.matchDetailsFragment = com.brinerio.gsem.dashboard.MatchDetailsViewFragment.newInstance(MatchId, 0);
        activity.matchDetailsFragment.show(activity.getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
    }

    @Override
    public void onUserOpen(int position) {
        com.brinerio.gsem.model.Notification Child_notification = activity.notifications.get(position);
        int childUserId = Child_notification.getUserId();
        // Only an open player sheet is dismissed before the user screen starts. Here userId is an
        // int, while onPostOpen puts a string user code under the same key.
        if (activity.playerDetailsFragment != null) {
            activity.playerDetailsFragment.dismiss();
        }
        Intent i = new Intent(activity.getApplication(), SecondaryActivity.class);
        i.putExtra("userId", childUserId);
        activity.startActivity(i);
    }
}
