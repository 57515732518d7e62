/*
 * Shows tournament commentators in a recycler list, where each row is either an invite slot or a
 * member card with name, picture and address. Each row holder reads the signed-in user's id and
 * admin flag from shared preferences into adapter fields. Binding then uses those fields to pick
 * the chat label and to decide whether the row menu shows. Taps go back through
 * BoardMemberListener: the invite slot calls onInviteClicked, and deleting from a row's popup menu
 * calls onMemberAction with that row's index.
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

public class CommentatorListAdapter extends RecyclerView.Adapter<CommentatorListAdapter.BoardMemberViewHolder> {

    private SharedPreferences prefs;
    /**
     * userId starts empty and is filled from the USER_ID preference only when a holder is first
     * created.
     */
    private String listName = "ListFriends", userId = "";
    private ArrayList<TournamentMember> boardMembers;
    private Context context;
    private BoardMemberListener listener;
    private boolean isAdmin = false;

    /**
     * Ids whose rows show the close icon; binding checks each row's member id against this list.
     */
    private List<Integer> joinedIds = new ArrayList<>();

    /**
     * Callbacks the owning screen implements. onMemberAction receives the row index and an action
     * name, which is always "COMMENTATOR" from this adapter.
     */
    public interface BoardMemberListener {
        void onInviteClicked();
        void onMemberAction(int index, String actionName);
    }

    public CommentatorListAdapter(ArrayList<TournamentMember> tournamentBoardMembers, Context cxt, BoardMemberListener listener) {
        this.boardMembers = tournamentBoardMembers;
        this.context = cxt;
        this.listener = listener;
    }

    @Override
    public BoardMemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_board_member, viewGroup, false);
        return new BoardMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoardMemberViewHolder holder, int position) {
        TournamentMember member = boardMembers.get(position);
        int memId = member.getUserId();
        // Close-icon visibility is set for every row, whatever its status, because recycled
        // holders keep their last value.
        if (joinedIds.contains(memId)) {
            holder.closeImageView.setVisibility(View.VISIBLE);
        } else {
            holder.closeImageView.setVisibility(View.GONE);
        }
        // "invitie" rows show only the invite slot; "show" rows show only the member card.
        if (member.getStatus().equals("invitie")) {
            holder.invitedLayout.setVisibility(View.VISIBLE);
            holder.showJoinedLayout.setVisibility(View.INVISIBLE);

        } else if (member.getStatus().equals("show")) {
            holder.invitedLayout.setVisibility(View.INVISIBLE);
            holder.showJoinedLayout.setVisibility(View.VISIBLE);
            holder.teamNameView.setText(member.getFullName());
            AppHelper.loadImageWithPlaceholder(context,
                    holder.teamImageView,
                    member.getImageUrl(),
                    R.mipmap.userplaceholderitem);

            // An address stored as the text "null" displays as blank, as does a missing one.
            if (member.getAddress() != null && !member.getAddress().equals("null")) {
                holder.addressView.setText(member.getAddress());
            } else {
                holder.addressView.setText("");
            }

            // The stored user id is a string, so the member's int id is prefixed with an empty
            // string before comparing. A match labels the button "You" and disables it.
            if (userId.equals("" + member.getUserId())) {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("You");
                holder.chatButton.setEnabled(false);
            } else if (!userId.equals(member.getUserId())) {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("chat");
                holder.chatButton.setEnabled(true);
            }

            // isAdmin comes from the sp_is_admin preference, so every member row gets the same
            // menu visibility.
            if (isAdmin) {
                holder.menuImageView.setVisibility(View.VISIBLE);
            } else {
                holder.menuImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the row menu on the tapped icon. Only the delete item is acted on, and returning
     * false leaves the menu's default handling in place.
     */
    private void showPopupMenu(View view, final int index) {
        TournamentMember member = boardMembers.get(index);
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.board_member_menu_item, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                listener.onMemberAction(index, "COMMENTATOR");
            }
            return false;
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return boardMembers.size();
    }

    class BoardMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView teamNameView, addressView, chatButton;
        ImageView teamImageView, closeImageView, menuImageView;
        LinearLayout showJoinedLayout, invitedLayout;

        BoardMemberViewHolder(View boardMemberView) {
            super(boardMemberView);
            showJoinedLayout = boardMemberView.findViewById(R.id.show_joined_teams);
            invitedLayout = boardMemberView.findViewById(R.id.teams_invitie);
            teamNameView = boardMemberView.findViewById(R.id.team_name);
            addressView = boardMemberView.findViewById(R.id.address);
            teamImageView = boardMemberView.findViewById(R.id.show_team_image);
            closeImageView = boardMemberView.findViewById(R.id.circle_close_image);
            menuImageView = boardMemberView.findViewById(R.id.pop_up_menu);
            chatButton = boardMemberView.findViewById(R.id.chat_btn);

            // Preferences are reread each time a holder is built, so a change to the stored user
            // or admin flag reaches rows created afterwards.
            prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            userId = prefs.getString("USER_ID", "");
            isAdmin = prefs.getBoolean("sp_is_admin", false);

            // INVISIBLE rather than GONE keeps the space for the address in the row layout when it
            // is hidden.
            if (AppHelper.isPlayerAddressVisible(context))
                addressView.setVisibility(View.VISIBLE);
            else
                addressView.setVisibility(View.INVISIBLE);

            invitedLayout.setOnClickListener(BoardMemberViewHolder.this);
            chatButton.setOnClickListener(this);
            menuImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is checked against NO_POSITION only for the menu tap, since that path
            // indexes into the list.
            int position = getAdapterPosition();
            // Without a listener, every tap is ignored.
            if (listener != null) {
                if (v == invitedLayout) {
                    listener.onInviteClicked();
                }
                else if (v == chatButton) {

                }
                else if (v == menuImageView && position != RecyclerView.NO_POSITION) {
                    showPopupMenu(menuImageView, position);
                }
            }
        }
    }
}
