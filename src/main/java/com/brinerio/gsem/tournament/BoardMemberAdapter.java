/*
 * Lists board members in a RecyclerView, and each row is either an invite cell or a member cell
 * with name, picture, optional address and an admin-only menu. Each view holder reads the current
 * user id and the admin flag from shared preferences into adapter fields that binding uses. Row
 * clicks go to BoardMemberActionListener, and the menu's delete item is reported as an "UMPIRE"
 * action for that row's position.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class BoardMemberAdapter extends RecyclerView.Adapter<BoardMemberAdapter.BoardMemberViewHolder> {
    private ArrayList<UserDetails> members;
    private Context context;
    private SharedPreferences prefs;
    private String listTag = "ListFriends", userId = "";
    private boolean isAdmin = false;
    private BoardMemberActionListener listener;
    /**
     * Rows whose user id is in this list show the close icon; the list starts empty.
     */
    private List<Integer> selectedIds = new ArrayList<>();


    public interface BoardMemberActionListener {
        void onMemberAction(int position, String action);

        void onInviteClicked();
    }

    /**
     * The members list is kept by reference, so changes the caller makes appear once the adapter
     * is notified.
     */
    public BoardMemberAdapter(ArrayList<UserDetails> members, Context context, BoardMemberActionListener listener) {
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(final BoardMemberViewHolder holder, final int position) {
        UserDetails membersDetails = members.get(position);
        int userID = membersDetails.getUserId();
        // userID is boxed to an Integer, so contains compares by value.
        if (selectedIds.contains(userID)) {
            holder.closeImage.setVisibility(View.VISIBLE);
        } else {
            holder.closeImage.setVisibility(View.GONE);
        }
        // The detail string picks the row type: "invitie" shows the invite layout, "show" shows
        // the member layout, and any other value leaves the recycled row's visibility as it was.
        if (membersDetails.getDetail().equals("invitie")) {
            holder.invitedLayout.setVisibility(View.VISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.INVISIBLE);
        } else if (membersDetails.getDetail().equals("show")) {
            holder.invitedLayout.setVisibility(View.INVISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.VISIBLE);
            holder.teamNameText.setText(membersDetails.getFullName());
            AppHelper.loadImageWithPlaceholder(context, holder.teamImage, membersDetails.getImageUrl(), R.drawable.placeholder_player);
            // A null address, or the literal text "null", is shown as blank.
            if (membersDetails.getAddress() == null || membersDetails.getAddress().equals("null"))
                holder.addressText.setText("");
            else
                holder.addressText.setText(membersDetails.getAddress());
            // The stored user id is compared with the member's int as a string. For example, "42"
            // matches member 42 and sets the button to a disabled "You". The button stays hidden
            // in both branches.
            if (userId.equals("" + userID)) {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("You");
                holder.chatButton.setEnabled(false);
            } else if (!userId.equals(userID)) {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("chat");
                holder.chatButton.setEnabled(true);
            }
            // isAdmin is read in the holder constructor, so it is set before any row is bound.
            if (isAdmin)
                holder.popupMenuButton.setVisibility(View.VISIBLE);
            else
                holder.popupMenuButton.setVisibility(View.GONE);
        }
    }

    @Override
    public BoardMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_board_member, parent, false);
        return new BoardMemberViewHolder(itemView);
    }

    class BoardMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout joinedTeamsLayout, invitedLayout;
        TextView teamNameText, addressText;
        ImageView teamImage, closeImage, popupMenuButton;
        TextView chatButton;
        BoardMemberViewHolder(final View itemView) {
            super(itemView);
            joinedTeamsLayout = itemView.findViewById(R.id.show_joined_teams);
            invitedLayout = itemView.findViewById(R.id.teams_invitie);
            teamNameText = itemView.findViewById(R.id.team_name);
            addressText = itemView.findViewById(R.id.address);
            teamImage = itemView.findViewById(R.id.show_team_image);
            closeImage = itemView.findViewById(R.id.circle_close_image);
            popupMenuButton = itemView.findViewById(R.id.pop_up_menu);
            chatButton = itemView.findViewById(R.id.chat_btn);

            // These preferences are read again for each holder created, and they are stored on the
            // adapter, not on the holder.
            prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            userId = prefs.getString("USER_ID", "");
            isAdmin = prefs.getBoolean("sp_is_admin", false);
            // Address visibility is set when the holder is created, not on each bind.
            if (AppHelper.isPlayerAddressVisible(context))
                addressText.setVisibility(View.VISIBLE);
            else
                addressText.setVisibility(View.INVISIBLE);

            invitedLayout.setOnClickListener(this);
            chatButton.setOnClickListener(this);
            popupMenuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time because the row may have moved since it was
            // bound; NO_POSITION is checked only for the menu.
            int pos = getAdapterPosition();
            if (listener == null) return;

            if (v == invitedLayout) {
                listener.onInviteClicked();
            } else if (v == chatButton) {

            } else if (v == popupMenuButton && pos != RecyclerView.NO_POSITION) {
                showMemberMenu(popupMenuButton, pos);
            }
        }
    }
    /**
     * Builds a popup menu for one row, where only the delete item acts, calling onMemberAction
     * with the position and "UMPIRE". Returning false leaves the click unconsumed.
     */
    private void showMemberMenu(View view, int position) {
        UserDetails member = members.get(position);

        PopupMenu popup = new PopupMenu(context, view);

        popup.getMenuInflater().inflate(
                R.menu.board_member_menu_item,
                popup.getMenu()
        );

        popup.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.action_delete) {
                listener.onMemberAction(position, "UMPIRE");
            }

            return false;
        });

        popup.show();
    }
}
