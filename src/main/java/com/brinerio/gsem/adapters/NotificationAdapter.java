/*
 * Shows a list of notifications in a RecyclerView and turns taps on them into calls on a
 * NotificationListener supplied by the host. Binding formats each item's updated date as a
 * relative age, shades unread rows, tints rows whose id is in an id list, and shows accept/decline
 * buttons only for request types. Each view holder routes taps: the two buttons report an action,
 * while the image and the row each dispatch on notification type and kind. A row tap on an unread
 * item also flips its read flag locally and sends a read-status update through AppHelper.callApi.
 * The current user's id, read from shared preferences when holders are created, decides whether a
 * person-related tap opens the user's own page or another player's.
 */
package com.brinerio.gsem.adapters;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.model.Notification;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The caller's list itself is stored, so positions passed to the listener index into that same
     * list, and any change to it needs a RecyclerView notify call before the next bind.
     */
    private ArrayList<Notification> notifications;
    Context context;
    private NotificationListener listener;
    String notifyTag = "notifyAdapter";

    /**
     * Notification list ids whose rows get an activated-color foreground tint in onBindViewHolder;
     * rows with any other id get a transparent foreground.
     */
    private List<Integer> readNotificationIds = new ArrayList<>();
    /**
     * Current user's id as a string, overwritten from the "USER_ID" preference each time a view
     * holder is built; it is compared with a notification's extra user id after Integer.parseInt,
     * and "0" stands until then or when the preference is absent.
     */
    String userId = "0";
    boolean isLoaded = false;
    SharedPreferences preferences;

    public NotificationAdapter(Context context, ArrayList<Notification> notifications, NotificationListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
        // The same preferences file serves the user id lookup and the clearing of the first-notify
        // flag on row taps.
        preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Converts an epoch-millisecond time into text for the largest nonzero unit. Minutes and hours
     * are taken modulo 60 and 24, so a difference of 3,725,000 ms gives days 0, hours 1 and
     * minutes 2, and returns "1 hr ago"; 90,000,000 ms gives days 1 and "1 day ago " (day texts
     * end with a space). A difference under one second, or a time in the future, leaves every unit
     * at zero or below and returns null.
     */
    private String formatTimeAgo(long time) {
        String timeText = null;

        Date timestamp = new Date(time);
        Date now = Calendar.getInstance().getTime();
        long timeDifference = now.getTime() - timestamp.getTime();

        long diffSeconds = timeDifference / 1000;
        long diffMinutes = timeDifference / (60 * 1000) % 60;
        long diffHours = timeDifference / (60 * 60 * 1000) % 24;
        long diffDays = timeDifference / (24 * 60 * 60 * 1000);

        if (diffDays > 0) {
            if (diffDays == 1) {
                timeText = diffDays + " day ago ";
            } else {
                timeText = diffDays + " days ago ";
            }
        } else if (diffHours > 0) {
            if (diffHours == 1) {
                timeText = diffHours + " hr ago";
            } else {
                timeText = diffHours + " hrs ago";
            }
        } else if (diffMinutes > 0) {
            if (diffMinutes == 1) {
                timeText = diffMinutes + " min ago";
            } else {
                timeText = diffMinutes + " mins ago";
            }
        } else if (diffSeconds > 0) {
            timeText = diffSeconds + " secs ago";
        }

        return timeText;
    }

    /**
     * Sends the read-status update for one notification, identified by the device key and the
     * notification list id. The request goes out even if building the JSON throws, carrying
     * whatever fields were put before the failure; the callback receives this adapter and the id.
     */
    private void markAsRead(int notificationId) {
        JSONObject json = new JSONObject();
        try {
            String deviceKey = AppHelper.getDeviceKey(context);
            json.put("DEVICE_KEY", deviceKey);
            json.put("NOTIFICATION_LIST_ID", notificationId);
        } catch (Exception e) {
        }
        // json + "" sends the JSON object's string form as the request body, and notifyTag is
        // passed along as the request tag.
        AppHelper.callApi("Notification", "update-read-status", json + "",
                notifyTag, context, new NotificationCancelCallback(this, notificationId));
    }


    /**
     * Callbacks the host implements to react to taps; each receives the adapter position of the
     * tapped item, and onRequestAction also receives "ACCEPT" or "DECLINE".
     */
    public interface NotificationListener {
        void onPlayerOpen(int position);

        void onTeamOpen(int position);

        void onPostOpen(int position);

        void onMatchOpen(int position);

        void onTournamentOpen(int position);

        void onLivestreamOpen(int position);

        void onRequestAction(String type, int position);

        void onTournamentInvite(int position);

        void onMatchAlert(int position);

        void onUserOpen(int position);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        // The "yyyy-MM-dd HH:mm:ss" pattern is tried first in the device locale; only a
        // ParseException from it leads to the English "dd MMM yyyy HH:mm" fallback below.
        Notification user = notifications.get(position);
        String timeAgoMsg;
        String dateString = user.getUpdatedDate();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date addedTime = date.parse(dateString);
            long itemTime = addedTime.getTime();
            timeAgoMsg = formatTimeAgo(itemTime);
            holder.notificationTime.setText(timeAgoMsg);

            Log.d("tag","the time is "+timeAgoMsg);
        } catch (ParseException e) {
            e.printStackTrace();
            // "PM" is stripped because the fallback pattern has no AM/PM field, and is applied
            // after parsing. If both parses fail, the time text is cleared.
            boolean isPm = dateString.contains("PM");
            dateString = dateString.replace("PM", "");
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
            Date addedTime;
            try {
                addedTime = formatter.parse(dateString);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(addedTime);
                // With a PM marker, an hour of 03 becomes 15, while 12 is left as 12 because it is
                // not below 12.
                if (isPm && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                    calendar.add(Calendar.HOUR_OF_DAY, 12);
                }
                long itemTime = calendar.getTimeInMillis();
                timeAgoMsg = formatTimeAgo(itemTime);
                holder.notificationTime.setText(timeAgoMsg);
            } catch (Exception ex) {
                ex.printStackTrace();
                holder.notificationTime.setText("");
            }
        }
        /* Setting background color for read and unread */
        String colorCode = user.getRead() ? "#ffffff" : "#e8e8e8";
        holder.notificationPage.setBackgroundColor(Color.parseColor(colorCode));

        /* Highlighting notifications held in the id list */
        int currentId = user.getNotificationListId();
        int colorId = android.R.color.transparent;
        if (readNotificationIds.contains(currentId)) {
            colorId = R.color.colorControlActivated;
        }
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(context, colorId));
        holder.notificationPage.setForeground(drawable);

        Spanned message = Html.fromHtml(user.getMessage());
        holder.notificationMessage.setText(message);

        // The exact title string checked here shows the bundled logo instead of loading the item's
        // image URL; the row-tap handler treats the same title as a special case.
        if (user.getTitle().equals("CricDost")) {
            holder.notificationImage.setImageResource(R.drawable.logo_192);
        } else {
            AppHelper.loadImageWithPlaceholder(context, holder.notificationImage, user.getImageUrl(), R.drawable.placeholder_player);
        }
        // Only these three request types show the accept/decline buttons. Every other type hides
        // them, which matters because holders are reused across positions.
        if (user.getType().equals("MATCH_JOIN_TEAM") || user.getType().equals("TEAM_PLAYER_REQUEST") || user.getType().equals("PLAYER_TEAM_REQUEST")) {
            holder.actionButtons.setVisibility(View.VISIBLE);
        } else {
            holder.actionButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_notification_list, parent, false);
        return new NotificationViewHolder(itemView);
    }

    /**
     * Inner (non-static) class so it can read the adapter's list, listener, preferences and
     * userId. This holder is the single click listener for the two buttons, the image and the
     * whole row, and it tells them apart by comparing the clicked view.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView notificationMessage, notificationTime, acceptButton, declineButton;
        LinearLayout fillNotification, actionButtons;
        FrameLayout notificationPage;
        CircleImageView notificationImage;

        NotificationViewHolder(View itemView) {
            super(itemView);

            notificationImage = itemView.findViewById(R.id.notificationImage);
            notificationMessage = itemView.findViewById(R.id.notificationMessage);
            notificationTime = itemView.findViewById(R.id.notificationTime);
            notificationPage = itemView.findViewById(R.id.notificationPage);
            fillNotification = itemView.findViewById(R.id.fillNotification);
            actionButtons = itemView.findViewById(R.id.actionButtons);
            declineButton = itemView.findViewById(R.id.declineRequest);
            acceptButton = itemView.findViewById(R.id.acceptRequest);
            userId = preferences.getString("USER_ID","0");

            declineButton.setOnClickListener(this);
            acceptButton.setOnClickListener(this);
            notificationImage.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or layout is pending, so such taps are ignored.
            int position = getAdapterPosition();
            if (position >= 0) {
                Notification user = notifications.get(position);
                if (view == acceptButton) {
                    if (listener == null)
                        return;
                    listener.onRequestAction("ACCEPT", position);
                } else if (view == declineButton) {
                    if (listener == null)
                        return;
                    listener.onRequestAction("DECLINE", position);
                } else if (view == notificationImage) {
                    if (user.getNotificationType().equals("PLAYER")) {
                        if (user.getExtraUserId() == Integer.parseInt(userId)) {
                            if (listener != null) {
                                listener.onUserOpen(position);
                            }
                        } else {
                            if (listener == null)
                                return;
                            listener.onPlayerOpen(position);
                        }
                    } else if (user.getNotificationType().equals("TEAM")) {
                        if (listener != null) {
                            listener.onTeamOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("TOURNAMENT")) {
                        // A canceled tournament only shows a toast, whatever its kind.
                        if (user.getTournamentCanceled()) {
                            Toast.makeText(context, "Tournament not exists", Toast.LENGTH_SHORT).show();
                        } else if (user.getKind().equalsIgnoreCase("TOURNAMENT_AWARD_WINNER") ||
                                user.getKind().equalsIgnoreCase("MATCH_AWARD_WINNING_NOTIFICATION") ||
                                user.getKind().equalsIgnoreCase("MATCH_CAMERAMAN_SELECTED")) {
                            if (user.getExtraUserId() == Integer.parseInt(userId)) {
                                if (listener != null) {
                                    listener.onUserOpen(position);
                                }
                            } else {
                                if (listener == null)
                                    return;
                                listener.onPlayerOpen(position);
                            }
                        } else if (user.getKind().equals("INVITE_TOURNAMENT_TEAMS")) {
                            if (listener != null)
                                listener.onTournamentInvite(position);
                        } else if (user.getKind().equalsIgnoreCase("TOURNAMENT_JOINED") ||
                                user.getKind().equalsIgnoreCase("TOURNAMENT_WINNING")) {
                            if (listener != null) {
                                listener.onTeamOpen(position);
                            }
                        } else if (listener != null) {
                            listener.onTournamentOpen(position);
                        }
                    } else if (user.getNotificationType().equals("POST")) {
                        if (user.getExtraUserId() == Integer.parseInt(userId)) {
                            if (listener != null) {
                                listener.onUserOpen(position);
                            }
                        } else {
                            if (listener == null)
                                return;
                            listener.onPlayerOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("MATCH")) {
                        if (user.getKind().equalsIgnoreCase("MATCH_AWARD_WINNING_NOTIFICATION")) {
                            if (user.getExtraUserId() == Integer.parseInt(userId)) {
                                if (listener != null) {
                                    listener.onUserOpen(position);
                                }
                            } else {
                                if (listener == null)
                                    return;
                                listener.onPlayerOpen(position);
                            }
                        } else if (user.getKind().equalsIgnoreCase("MATCH_INTEREST_ALERT")) {
                            if (listener != null) {
                                listener.onTeamOpen(position);
                            }
                        } else if (user.getKind().equalsIgnoreCase("MATCH_PLAYER_JOINED") ||
                                user.getKind().equalsIgnoreCase("MATCH_FIXED")) {
                            if (listener != null) {
                                listener.onMatchAlert(position);
                            }
                        } else if (listener != null) {
                            listener.onMatchOpen(position);
                        }
                    } else if (user.getKind().equals("MATCH_CAMERAMAN_SELECTED") ||
                            user.getNotificationType().equals("MATCH_SCORER")) {
                        if (user.getExtraUserId() == Integer.parseInt(userId)) {
                            if (listener != null) {
                                listener.onUserOpen(position);
                            }
                        } else {
                            if (listener == null)
                                return;
                            listener.onPlayerOpen(position);
                        }
                    } else if (user.getNotificationType().equals("INTERNATIONAL") && listener != null) {
                        int matchId = user.getExtraMatchId();
                        Intent intent = new Intent(context, SecondaryActivity.class);
                        intent.putExtra("page_type", 160);
                        intent.putExtra("MATCH_ID", matchId + "");
                        intent.putExtra("TOURN_ID", "0");
                        context.startActivity(intent);
                    }
                } else {
                    // Items with this title clear the first-notify preference and cancel system
                    // notification 159, then return before the read-marking step, so a row tap
                    // never marks them read.
                    if (user.getTitle().equals("CricDost")) {

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("IS_FIRST_NOTIFY",false);
                        editor.apply();

                        int notification_id = user.getNotificationListId();
                        NotificationManager notificationManager = (NotificationManager)
                                context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(159);
                        }
                        return;
                    } else if (user.getNotificationType().equalsIgnoreCase("TOURNAMENT")) {
                        if (!user.getTournamentCanceled()) {
                            if (user.getKind().equals("INVITE_TOURNAMENT_TEAMS")) {
                                if (listener != null)
                                    listener.onTournamentInvite(position);
                            } else if (listener != null) {
                                listener.onTournamentOpen(position);
                            }
                        } else {
                            Toast.makeText(context, "Tournament not exists", Toast.LENGTH_SHORT).show();
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("TEAM")) {
                        if (listener != null) {
                            listener.onTeamOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("PLAYER")) {
                        if (user.getExtraUserId() == Integer.parseInt(userId)) {
                            if (listener != null) {
                                listener.onUserOpen(position);
                            }
                        } else if (listener != null) {
                            listener.onPlayerOpen(position);
                        }
                    } else if (user.getNotificationType().equals("MATCH_SCORER")) {
                        if (listener != null) {
                            listener.onMatchOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("MATCH")) {
                        // These three kinds go to the match alert callback; every other kind opens
                        // the match.
                        if (user.getKind().equalsIgnoreCase("MATCH_INTEREST_ALERT") ||
                                user.getKind().equalsIgnoreCase("MATCH_FIXED") ||
                                user.getKind().equalsIgnoreCase("MATCH_PLAYER_JOINED")) {
                            if (listener != null) {
                                listener.onMatchAlert(position);
                            }
                        } else if (listener != null) {
                            listener.onMatchOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("INTERNATIONAL")) {
                        if (listener != null) {
                            int matchId = user.getExtraMatchId();
                            Intent intent = new Intent(context, SecondaryActivity.class);
                            intent.putExtra("page_type", 160);
                            intent.putExtra("MATCH_ID", matchId + "");
                            intent.putExtra("TOURN_ID", "0");
                            context.startActivity(intent);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("POST")) {
                        if (listener != null) {
                            listener.onPostOpen(position);
                        }
                    } else if (user.getNotificationType().equalsIgnoreCase("LIVESTREAM") ||
                            user.getNotificationType().equalsIgnoreCase("LIVE_STREAM")) {
                        if (listener != null) {
                            listener.onLivestreamOpen(position);
                        }
                    }

                    // The local flag is set before the server call so that the rebind triggered by
                    // notifyDataSetChanged already paints the row white. This step runs even when
                    // the listener is null or no type branch matched.
                    if (!user.getRead()) {
                        user.setRead(true);
                        markAsRead(user.getNotificationListId());
                        NotificationAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
