/*
 * Shows tournament search results as RecyclerView rows with name, start date, location, team and
 * over counts, and a circular image. A row tap reports its adapter position through
 * OnTournamentClickListener. While showPlaceholder is true, the adapter reports a single row
 * whatever the list size. The caller switches it off with setShowPlaceholder once real data should
 * be shown.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Tournament;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TournamentAdapter extends RecyclerView.Adapter<TournamentAdapter.TournamentHolder> {
    private Context context;
    private ArrayList<Tournament> tournaments;
    private OnTournamentClickListener itemClickListener;
    /**
     * Starts as true, so until setShowPlaceholder(false) is called the item count is 1 and only
     * position 0 is bound.
     */
    private Boolean showPlaceholder = true;

    public TournamentAdapter(Context context, ArrayList<Tournament> tournaments, OnTournamentClickListener itemClickListener) {
        this.context = context;
        this.tournaments = tournaments;
        this.itemClickListener = itemClickListener;
    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public int getItemCount() {
        // For example, 5 tournaments with the flag still true give one row; with the flag false
        // they give five.
        return showPlaceholder ? 1 : tournaments.size();
    }

    @Override
    public void onBindViewHolder(TournamentHolder holder, int position) {
        final Tournament tournament = tournaments.get(position);
        // Both formats use Locale.ENGLISH, so yyyy-MM-dd input becomes dd MMM yyyy with an English
        // month abbreviation on any device.
        DateFormat inputDataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // If parsing fails, this current-time default stays in place, so the row shows today's
        // date and not a blank.
        Date date = new Date();
        try {
            date = inputDataFormat.parse(tournament.getStartDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dateStr = format.format(date);
        holder.tournamentName.setText(tournament.getName());
        holder.date.setText(dateStr);
        holder.location.setText(tournament.getAddress());
        holder.teamsCount.setText(tournament.getNumberOfTeams() + " Teams");
        holder.oversCount.setText(tournament.getNumberOfOvers() + " Overs");
        // A missing image falls back to the blue no-team icon.
        AppHelper.loadImageWithPlaceholder(context, holder.image, tournament.getImageUrl(), R.drawable.no_team_image_icon_blue);
    }

    @Override
    public TournamentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_tournament, parent, false);

        return new TournamentHolder(view);
    }

    /**
     * Receives the adapter position, which indexes the caller's tournament list.
     */
    public interface OnTournamentClickListener {
        void onTournamentClick(int position);
    }

    class TournamentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tournamentName, location, teamsCount, oversCount,date;
        CircleImageView image;

        TournamentHolder(View itemView) {
            super(itemView);

            tournamentName = itemView.findViewById(R.id.txtTournamentName);
            location = itemView.findViewById(R.id.txtLocation);
            teamsCount = itemView.findViewById(R.id.txtTeamsCount);
            oversCount = itemView.findViewById(R.id.txtOversCount);
            date=itemView.findViewById(R.id.tournament_date);
            image = itemView.findViewById(R.id.imgTournament);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Skips clicks with no listener, NO_POSITION (-1) or a position beyond the list, such
            // as a row removed while the click was pending.
            if (itemClickListener != null && position >= 0 && position < tournaments.size()) {
                itemClickListener.onTournamentClick(position);
            }
        }
    }
}
