/*
 * RecyclerView adapter that shows each TournamentInfo as a row with its image, formatted start
 * date, admin label, name, team and over counts, address and timing text. The list is kept by
 * reference, so the owner changes it in place and calls notifyDataSetChanged. Tapping the address
 * opens a maps search for it, and tapping the detail area reports the row position through
 * OnTournamentClickListener.
 */
package com.brinerio.gsem.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.TournamentInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TournamentListAdapter extends RecyclerView.Adapter<TournamentListAdapter.TournamentViewHolder> {

    private ArrayList<TournamentInfo> tournaments;
    private Context context;
    private OnTournamentClickListener clickListener;
    /**
     * Holds the start date of the row bound most recently, not of any particular visible row.
     */
    public String currentDate;
    private String defaultText = "";

    public interface OnTournamentClickListener {
        void onItemClick(int position);

    }

    public TournamentListAdapter(Context context, ArrayList<TournamentInfo> tournaments, OnTournamentClickListener clickListener) {
        this.context = context;
        this.tournaments = tournaments;
        this.clickListener = clickListener;

    }

    /** Converts the date from yyyy-MM-dd to dd-MMM-yyyy
     * By default, date is received in yyyy-MM-dd format
     * we want it in dd-MMM-yyyy format **/

    private String formatDate(String inputDate){
        // Produces a two-digit day, three-letter month and four-digit year, with the month name
        // from the default locale; unparseable input returns null, which setText shows as empty.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String formatDate = null;
        try {
            formatDate = outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatDate;
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public TournamentListAdapter.TournamentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_list_row, parent, false);
        return new TournamentListAdapter.TournamentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TournamentListAdapter.TournamentViewHolder holder, int position) {
        TournamentInfo tournament = tournaments.get(position);
        String imageUrl =tournament.getImageUrl();
        // Both branches set an image, so a recycled row never keeps the previous tournament's
        // picture; an empty URL goes straight to the placeholder.
        if (!imageUrl.isEmpty())
            AppHelper.loadImageWithPlaceholder(context, holder.imageView, imageUrl, R.drawable.priceicon);
        else {
            holder.imageView.setImageResource(R.drawable.priceicon);
        }
        currentDate = tournament.getStartDate();

        String realDate = formatDate(currentDate);
        holder.dateText.setText(realDate);
        // Both branches set text and visibility for the same recycling reason; INVISIBLE keeps the
        // label's space so rows line up.
        if(tournament.isAdmin()){
            holder.adminLabel.setText("Admin");
            holder.adminLabel.setVisibility(View.VISIBLE);
        }
        else {
            holder.adminLabel.setText(defaultText);
            holder.adminLabel.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(tournament.getName());
        // Counts are shown with a fixed suffix, for example 8 becomes "8 Teams".
        holder.teamCountText.setText(tournament.getNoOfTeams() + " Teams");
        holder.oversText.setText(tournament.getNoOfOvers() + " Overs");
        holder.addressText.setText(tournament.getAddress());
        holder.timingText.setText(tournament.getDateDiff());


    }

    /**
     * A non-static inner class, so it reads the adapter's current list, context and click
     * listener.
     */
    public class TournamentViewHolder extends  RecyclerView.ViewHolder implements  View.OnClickListener{
        TextView adminLabel, nameText, addressText, teamCountText,
                timingText, oversText, dateText;
        ImageView imageView;
        LinearLayout detailLayout;

        public TournamentViewHolder(View view) {
            super(view);
            adminLabel = view.findViewById(R.id.txtAdmin);
            nameText = view.findViewById(R.id.mtournament_name);
            dateText = view.findViewById(R.id.mtournament_date);
            imageView = view.findViewById(R.id.mtournament_image);
            teamCountText = view.findViewById(R.id.mtournament_team_count);
            oversText = view.findViewById(R.id.mtournament_over_count);
            addressText = view.findViewById(R.id.mtournament_address);
            timingText = view.findViewById(R.id.mtournament_timing);
            detailLayout = view.findViewById(R.id.open_tournament_detail);
            // Only the detail layout and address respond to taps; onClick tells them apart by
            // identity.
            detailLayout.setOnClickListener(this);
            addressText.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the row is removed or awaiting layout, and the
            // list may have shrunk since binding; both cases are ignored.
            int position = getAdapterPosition();
            if (position < 0 || position >= tournaments.size())
                return;

          TournamentInfo tournament = tournaments.get(position);
            if (view == addressText){
                // The address is URL-encoded into the query and opened with ACTION_VIEW through
                // the adapter's context.
                String map = "http://maps.google.com/maps?q=" +Uri.encode(tournament.getAddress());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                context.startActivity(intent);
            }
            else if (view == detailLayout) {

                // The position indexes the list given to this adapter, which is the filtered list
                // in MyTournamentListFragment.
                clickListener.onItemClick(position);
            }


        }
    }
}
