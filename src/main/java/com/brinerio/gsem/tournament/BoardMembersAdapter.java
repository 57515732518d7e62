/*
 * Binds a list of board members into recycler rows; each row shows either an invite layout or a
 * member layout, depending on the member's status. When a view holder is created, it reads the
 * current user id and admin flag from shared preferences into adapter fields. Binding compares
 * each member with those values to hide the popup menu on the user's own row and for non-admins.
 * Taps go back through BoardMemberListener: the invite layout calls onInviteClicked, and the
 * popup's delete item calls onMemberAction with the row position.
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

public class BoardMembersAdapter extends RecyclerView.Adapter<BoardMembersAdapter.MemberViewHolder> {

    private Context context;
    private ArrayList<BoardMember> members;
    private String listName;
    private BoardMemberListener listener;
    private SharedPreferences preferences;

    /**
     * Filled from shared preferences by each view holder constructor, and stays empty until the
     * first holder is created.
     */
    private String currentUserId = "";
    private boolean isCurrentAdmin = false;
    /**
     * Rows whose user id is in this list show the close icon. The list starts empty.
     */
    private List<Integer> selectedUserIds;

    public BoardMembersAdapter(ArrayList<BoardMember> members, Context context, BoardMemberListener listener) {
        this.listName = "ListFriends";
        this.currentUserId = "";
        this.isCurrentAdmin = false;
        this.selectedUserIds = new ArrayList<>();
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds the popup from the board member menu resource, using the position the tap reported.
     * Choosing the delete item reports that position with the type "BOARDMEMBER", and returning
     * false leaves the menu click unconsumed.
     */
    private void showPopupMenu(View view, int position) {
        BoardMember boardMember = this.members.get(position);
        PopupMenu popup = new PopupMenu(this.context, view);
        popup.getMenuInflater().inflate(R.menu.board_member_menu_item, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                listener.onMemberAction(position, "BOARDMEMBER");
            }
            return false;
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        BoardMember boardMemberItem = this.members.get(position);
        int memberId = boardMemberItem.getUserId();
        TextView textView;

        // The close icon is set on every bind in both directions, because a recycled holder keeps
        // the visibility its previous row left.
        if (this.selectedUserIds.contains(Integer.valueOf(memberId))) {
            holder.closeImage.setVisibility(View.VISIBLE);
        } else {
            holder.closeImage.setVisibility(View.GONE);
        }

        // Each of the two statuses swaps which of the two layouts is visible. With any other
        // status, including the empty default, neither branch runs and the holder keeps whatever
        // its previous row set.
        if (boardMemberItem.getStatus().equals("invitie")) {
            holder.inviteLayout.setVisibility(View.VISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.INVISIBLE);

        } else if (boardMemberItem.getStatus().equals("show")) {
            holder.inviteLayout.setVisibility(View.INVISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(boardMemberItem.getFullName());

            // Address visibility follows an app-wide setting that is checked on every bind.
            if (AppHelper.isPlayerAddressVisible(this.context)) {
                holder.addressView.setVisibility(View.VISIBLE);
            } else {
                holder.addressView.setVisibility(View.INVISIBLE);
            }

            AppHelper.loadImageWithPlaceholder(this.context, holder.imageView, boardMemberItem.getImageUrl(), R.drawable.placeholder_player);

            // A null address, or one equal to the text "null", is shown as empty text.
            if (boardMemberItem.getAddress() == null || boardMemberItem.getAddress().equals("null")) {
                holder.addressView.setText("");
            } else {
                textView = holder.addressView;
                textView.setText(boardMemberItem.getAddress());

            }

            // The user's own id is compared as text; for example, user id 42 matches a stored
            // "42". That row's chat button is hidden, labelled "You" and disabled.
            if (this.currentUserId.equals("" + boardMemberItem.getUserId())) {
                textView = holder.chatButton;
                textView.setVisibility(View.GONE);
                textView = holder.chatButton;
                textView.setText("You");
                textView = holder.chatButton;
                textView.setEnabled(false);

            } else if (!this.currentUserId.equals(Integer.valueOf(boardMemberItem.getUserId()))) {
                textView = holder.chatButton;
                textView.setVisibility(View.GONE);
                textView = holder.chatButton;
                textView.setText("chat");
                textView = holder.chatButton;
                textView.setEnabled(true);

            }
            // The popup menu shows only when the current user is an admin and the row belongs to
            // someone else.
            if (!this.isCurrentAdmin || this.currentUserId.equals("" + boardMemberItem.getUserId())) {
                holder.popUpMenu.setVisibility(View.GONE);
            } else {
                holder.popUpMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View childView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_board_member, viewGroup, false);

        return new MemberViewHolder(childView);

    }


    /**
     * Caches the row's views and sends taps on the invite layout, the chat button and the popup
     * icon to one click handler.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        ImageView closeImage;
        ImageView popUpMenu;
        TextView addressView;
        TextView nameView;
        TextView chatButton;
        LinearLayout inviteLayout;
        LinearLayout joinedTeamsLayout;

        MemberViewHolder(View itemView) {
            super(itemView);
            this.joinedTeamsLayout = itemView.findViewById(R.id.show_joined_teams);
            this.inviteLayout = itemView.findViewById(R.id.teams_invitie);
            this.nameView = itemView.findViewById(R.id.team_name);
            this.addressView = itemView.findViewById(R.id.address);
            this.imageView = itemView.findViewById(R.id.show_team_image);
            this.closeImage = itemView.findViewById(R.id.circle_close_image);
            this.popUpMenu = itemView.findViewById(R.id.pop_up_menu);
            this.chatButton = itemView.findViewById(R.id.chat_btn);
            // Reading preferences here sets currentUserId and isCurrentAdmin before
            // onBindViewHolder uses them, since RecyclerView creates a holder before binding it.
            preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

            currentUserId = preferences.getString("USER_ID", "");
            isCurrentAdmin = preferences.getBoolean("sp_is_admin", false);

            this.inviteLayout.setOnClickListener(this);
            this.chatButton.setOnClickListener(this);
            this.popUpMenu.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position is read again at tap time. NO_POSITION means the row is not currently
            // laid out, and the popup is then skipped.
            int p = getAdapterPosition();

            // With a null listener, every tap is ignored. A chat-button tap does nothing either
            // way.
            if(listener!=null) {
                if (view == inviteLayout)
                    listener.onInviteClicked();
                else if (view == chatButton) {
                } else if (view == popUpMenu && p != RecyclerView.NO_POSITION)
                    showPopupMenu(popUpMenu, p);
            }
        }

    }

    /**
     * Callbacks from the adapter to its host. onMemberAction receives the row position and a type
     * string.
     */
    public interface BoardMemberListener {
        void onInviteClicked();
        void onMemberAction(int p, String type);
    }
}
