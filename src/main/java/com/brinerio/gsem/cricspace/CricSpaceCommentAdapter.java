/*
 * Shows the comments of one post in a RecyclerView and opens a per-comment popup menu. Each menu
 * item's visibility depends on whether the viewer wrote the comment and on the app's
 * comment-permission checks. The list is the caller's own list, used as is. Menu clicks go to
 * PostMenuItemClickListener. Deletion goes through deleteComment, which calls the CricSpace API
 * and hands the reply to PostApiCallback with the row position.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CricSpaceCommentAdapter extends RecyclerView.Adapter<CricSpaceCommentAdapter.CommentViewHolder> {

    List<CommentModel> comments;
    Context context;
    int selectedPosition;
    SharedPreferences prefs;
    CommentActionListener listener;
    String screenName = "CricSpaceHome";
    /**
     * currentUserId is read once, from the stored USER_ID preference, when the adapter is built.
     * It is empty when no user is stored, so no comment counts as the viewer's own.
     */
    String postUserId, currentUserId = "";

    public CricSpaceCommentAdapter(List<CommentModel> comments, String postUserId, Context context, CommentActionListener listener) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        currentUserId = prefs.getString("USER_ID", "");
        this.postUserId = postUserId;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.command_list_layout, parent, false);
        return new CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        CommentModel commentModel = comments.get(position);
        holder.userName.setText(commentModel.getCommentedBy());
        holder.dateTime.setText(commentModel.getCommentedOn());
        holder.commentText.setText(commentModel.getComment());

        String loc = commentModel.getLocationName(context);
        // The separator dot is hidden only for an empty location string, and any other value,
        // including null, leaves it visible.
        if (loc != null && loc.equals(""))
            holder.dotView.setVisibility(View.GONE);
        else
            holder.dotView.setVisibility(View.VISIBLE);

        holder.location.setText(loc);

        AppHelper.loadImageWithPlaceholder(context, holder.userImage, commentModel.getUserImageUrl(), R.drawable.no_image);

        // A new click listener is attached on every bind, carrying the bound position and holder,
        // so the menu acts on the row as it was last bound.
        holder.optionsView.setOnClickListener(new PostItemClickListener(this, position, holder));
    }

    void showMenu(View view, int position, CommentViewHolder holder) {
        CommentModel commentModel = comments.get(position);
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.cric_space_item_menu, popup.getMenu());
        // The user id is turned into a string so it can be compared with the stored USER_ID. For
        // example, id 42 matches "42".
        if (currentUserId.equals(String.valueOf(commentModel.getUserId()))) {
            // On the viewer's own comment, edit and delete each depend on their own permission
            // check, while report and block are always hidden.
            if (AppHelper.isCricspaceEditComment(context))
                popup.getMenu().findItem(R.id.action_edit).setVisible(true);
            else
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            if (AppHelper.isCricspaceDeleteComment(context))
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            else
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            popup.getMenu().findItem(R.id.action_report).setVisible(false);
            popup.getMenu().findItem(R.id.action_block).setVisible(false);
        } else {
            // On someone else's comment, edit and delete are always hidden, and report and block
            // each follow their own permission check.
            popup.getMenu().findItem(R.id.action_delete).setVisible(false);
            popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            if (AppHelper.isCricspaceReportComment(context))
                popup.getMenu().findItem(R.id.action_report).setVisible(true);
            else
                popup.getMenu().findItem(R.id.action_report).setVisible(false);
            if (AppHelper.isCricspaceBlockCommentedUser(context))
                popup.getMenu().findItem(R.id.action_block).setVisible(true);
            else
                popup.getMenu().findItem(R.id.action_block).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PostMenuItemClickListener(this, position));
        popup.show();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The request body uses getPosition() as POST_ID, the value CommentPostCallback stores as the
     * post id. It also includes the comment id and the post owner's id.
     */
    public void deleteComment(int position) {
        CommentModel commentModel = comments.get(position);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("POST_ID", commentModel.getPosition());
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("COMMENT_ID", commentModel.getCommentId());
            jsonObject.put("POST_USER_ID", postUserId);

        } catch (JSONException e) {
            // If building the body fails, the API is still called, with only the fields added
            // before the failure.
            e.printStackTrace();
        }

        AppHelper.callApi("CricSpace", "delete-comment", jsonObject.toString(), screenName, context, new PostApiCallback(this, position));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView userName, dateTime, commentText, location;
        ImageView userImage;
        FrameLayout optionsView;
        View dotView;

        public CommentViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.txtUserName);
            dateTime = view.findViewById(R.id.txtDateTime);
            commentText = view.findViewById(R.id.txtCommant);
            userImage = view.findViewById(R.id.imgUser);
            optionsView = view.findViewById(R.id.imgOptions);
            location = view.findViewById(R.id.txtlocation);
            dotView = view.findViewById(R.id.dot);
        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }
    }

    /**
     * The host screen implements this interface to be told when a comment is clicked, deleted,
     * reported or edited.
     */
    public interface CommentActionListener {
        void onCommentClick(int pos);

        void onCommentDeleted(int commentPos);

        void onCommentReported(int commentPos);

        void onCommentEdited(int postId, int commentIdentifier);
    }
}
