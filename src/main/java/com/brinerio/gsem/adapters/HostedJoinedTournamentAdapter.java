/*
 * Lists tournaments the user hosted or joined in a RecyclerView. It routes taps back through
 * TournamentActionListener by adapter position. onBindViewHolder fills each row from the
 * Tournament at that position. The holder registers itself as the one click handler for the whole
 * row and its buttons, and picks the action by comparing the clicked view.
 */
package com.brinerio.gsem.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Tournament;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HostedJoinedTournamentAdapter extends RecyclerView.Adapter<HostedJoinedTournamentAdapter.HostedJoinedTournamentHolder> {

    /**
     * The list is held by reference and not copied, so changes made by the caller show up on the
     * next bind.
     */
    private Context context;
    private ArrayList<Tournament> tournaments;
    private TournamentActionListener listener;

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    /**
     * Callbacks receive the adapter position, not the Tournament, so the caller has to index the
     * same list.
     */
    public interface TournamentActionListener {
        void onItemClick(int position);

        void onJoinClick(int position);
    }

    public HostedJoinedTournamentAdapter(Context context, ArrayList<Tournament> tournaments, TournamentActionListener listener) {
        this.context = context;
        this.tournaments = tournaments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HostedJoinedTournamentHolder holder, int position) {
        final Tournament tournament = tournaments.get(position);
        // A prize that is empty or the literal text "null" hides the prize view. Otherwise it is
        // shown with a rupee sign in front.
        if (tournament.getPrize().isEmpty() || tournament.getPrize().equals("null")) {
            holder.prize.setVisibility(View.GONE);
        } else {
            holder.prize.setVisibility(View.VISIBLE);
            holder.prize.setText("Prize \u20B9. " + tournament.getPrize());
        }
        // The label depends only on isCreatedBy: true gives the hosted text and false gives the
        // joined text.
        if (tournament.isCreatedBy()) {
            holder.joinButton.setText("hosted Tournament");
        } else {
            holder.joinButton.setText("Joined Tournament");
        }

        holder.location.setText(tournament.getAddress());
        holder.tournamentName.setText(tournament.getName());
        holder.teamsCount.setText(tournament.getNumberOfTeams() + " Teams");
        holder.oversCount.setText(tournament.getNumberOfOvers() + " Overs");
        // Loads the tournament image, with the blue no-team icon as placeholder.
        AppHelper.loadImageWithPlaceholder(context, holder.image, tournament.getImageUrl(), R.drawable.no_team_image_icon_blue);

        // Parses with the device locale and formats with the shared AppHelper.dateFormat. If
        // parsing fails, the date text is cleared.
        try{//format date
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date =  inputFormatter.parse(tournament.getStartDate());
            String outputDateStr = AppHelper.dateFormat.format(date);
            holder.date.setText(outputDateStr);
        } catch(ParseException ex) {
            holder.date.setText("");
            ex.printStackTrace();
        }
    }

    @Override
    public HostedJoinedTournamentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_host_and_join_tournament, parent, false);

        return new HostedJoinedTournamentHolder(view);
    }

    class HostedJoinedTournamentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date, prize;
        TextView location;
        ImageView image, callButton, chatButton;
        TextView tournamentName, teamsCount, oversCount;
        TextView joinButton;

        HostedJoinedTournamentHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.txtDate);
            prize = itemView.findViewById(R.id.txtPrize);
            location = itemView.findViewById(R.id.txtLocation);
            image = itemView.findViewById(R.id.imgTournament);
            callButton = itemView.findViewById(R.id.imgCall);
            chatButton = itemView.findViewById(R.id.imgChat);
            tournamentName = itemView.findViewById(R.id.txtTournamentName);
            teamsCount = itemView.findViewById(R.id.txtTeamsCount);
            oversCount = itemView.findViewById(R.id.txtOversCount);
            joinButton = itemView.findViewById(R.id.btnJoinTournament);

            // All four views share this holder's onClick, which uses view identity to decide what
            // to do.
            callButton.setOnClickListener(this);
            chatButton.setOnClickListener(this);
            joinButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row that is being removed or is not laid out yet reports NO_POSITION, and the
            // click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Tournament tournament = tournaments.get(position);
            if (v == joinButton) {
                // Disables the button for 3000 ms so repeated taps can't fire several join calls.
                // The re-enable is posted on a Handler created on the calling thread.
                joinButton.setEnabled(false);
                new Handler().postDelayed(() -> joinButton.setEnabled(true), 3000);
                listener.onJoinClick(position);
            } else if (v == callButton) {
                String mobileNo = tournament.getContactNumber();
                // Dials only when a number is present and is not the literal text "null". The
                // trimmed number is URI-encoded into a tel: link.
                if (mobileNo != null && !mobileNo.equals("null") && !mobileNo.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Uri.encode(mobileNo.trim())));
                    // NEW_TASK lets the dial screen start even when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app handles ACTION_DIAL, the tap does nothing.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {

                    }
                }
            } else {
                // Taps on the chat button and on the row itself both end up here as an item click.
                listener.onItemClick(position);
            }
        }
    }
}
