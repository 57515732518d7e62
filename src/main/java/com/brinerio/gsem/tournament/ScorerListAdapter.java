/*
 * RecyclerView adapter that shows tournament users as rows, switching each row between an invite
 * layout and a member layout by the user's role. "show" rows fill in name, image and address and
 * set the chat button and popup menu button. "invitie" rows only show the invite layout. Clicks go
 * through the view holder to BoardMemberListener: the invite layout calls onInviteClick, and the
 * popup's delete item calls onMemberDelete with the row position. The stored USER_ID is read into
 * userId when a view holder is created, so it is set before any bind.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ScorerListAdapter extends RecyclerView.Adapter<ScorerListAdapter.BoardMemberViewHolder> {
    private ArrayList<TournamentUser> members;
    private Context context;
    private String listTag = "ListFriends";
    private BoardMemberListener listener;
    private String userId = "";
    private SharedPreferences prefs;
    private List<Integer> joinedMemberIds = new ArrayList<>();

    public ScorerListAdapter(ArrayList<TournamentUser> members, Context context, BoardMemberListener listener) {
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    private void showPopupMenu(View view, int index) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.board_member_menu_item, popup.getMenu());
        // Passes the position captured when the menu was opened, and returning false leaves the
        // click unconsumed.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                listener.onMemberDelete(index);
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
    public void onBindViewHolder(BoardMemberViewHolder holder, int position) {
        TournamentUser currentUser = this.members.get(position);
        int memberId = currentUser.getUserId();
        // Reset on every bind because recycled views can carry a previous row's visibility.
        if (this.joinedMemberIds.contains(memberId)) {
            holder.closeImage.setVisibility(View.VISIBLE);
        } else {
            holder.closeImage.setVisibility(View.GONE);
        }
        // Roles are compared exactly and case-sensitively. A role that is neither "invitie" nor
        // "show" leaves both layouts untouched, so a recycled view keeps its previous row's
        // layout.
        if (currentUser.getRole().equals("invitie")) {
            holder.invitedLayout.setVisibility(View.VISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.INVISIBLE);
            // Returns early, so invite rows never touch name, image or buttons.
            return;
        }
        if (currentUser.getRole().equals("show")) {
            holder.invitedLayout.setVisibility(View.INVISIBLE);
            holder.joinedTeamsLayout.setVisibility(View.VISIBLE);
            holder.teamName.setText(currentUser.getFullName());

            // Loads the user image through AppHelper, with blank_user passed as the placeholder.
            AppHelper.loadImageWithPlaceholder(context, holder.teamImage, currentUser.getImageUrl(), R.drawable.blank_user);
            // Cleared explicitly so a recycled row does not keep another user's address.
            if (currentUser.getAddress() != null) {
                holder.address.setText(currentUser.getAddress());
            } else {
                holder.address.setText("");
            }

            // userId is a string from preferences, so the int id is turned into a string by
            // concatenation before comparing. An empty userId matches no one.
            if(userId.equals(""+currentUser.getUserId()))
            {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("You");
                holder.chatButton.setEnabled(false);
            }
            else if(!userId.equals(currentUser.getUserId()))
            {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("chat");
                holder.chatButton.setEnabled(true);
            }
            // The menu button is shown only when the tag is "admin" and the user is not an admin.
            // Any other combination hides it.
            if (!currentUser.getTag().equals("admin") || currentUser.isAdmin()) {
                holder.popupMenuButton.setVisibility(View.GONE);
            } else {
                holder.popupMenuButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public BoardMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_board_member, parent, false);
        return new BoardMemberViewHolder(view);
    }

    public interface BoardMemberListener {
        void onInviteClick();

        void onMemberDelete(int position);
    }

    class BoardMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout joinedTeamsLayout, invitedLayout;
        TextView teamName, address;
        ImageView teamImage, closeImage, popupMenuButton;
        TextView chatButton;

        BoardMemberViewHolder(View view) {
            super(view);
            this.joinedTeamsLayout = view.findViewById(R.id.show_joined_teams);
            this.invitedLayout = view.findViewById(R.id.teams_invitie);
            this.teamName = view.findViewById(R.id.team_name);
            this.address = view.findViewById(R.id.address);
            this.teamImage = view.findViewById(R.id.show_team_image);
            this.closeImage = view.findViewById(R.id.circle_close_image);
            this.popupMenuButton = view.findViewById(R.id.pop_up_menu);
            this.chatButton = view.findViewById(R.id.chat_btn);
            // Writes the adapter's prefs and userId fields each time a holder is created, so
            // userId is loaded before onBindViewHolder reads it.
            prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            userId = prefs.getString("USER_ID", "");
            this.invitedLayout.setOnClickListener(this);
            this.chatButton.setOnClickListener(this);
            this.popupMenuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time because the row may have moved. NO_POSITION during layout changes
            // blocks only the popup.
            int position = getAdapterPosition();
            if (listener != null) {
                if (view == invitedLayout) {
                    listener.onInviteClick();
                } else if (view == this.chatButton) {
                    // the chat button has no action
                } else if (view == this.popupMenuButton && position != RecyclerView.NO_POSITION) {
                    showPopupMenu(this.popupMenuButton, position);
                }
            }
        }
    }
}
