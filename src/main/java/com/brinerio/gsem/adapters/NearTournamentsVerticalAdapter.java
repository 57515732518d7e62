/*
 * Lists nearby tournaments in the row_near_tournament_vertical layout, one Tournament per row, and
 * routes taps on each row. onBindViewHolder fills in the prize line, the join button label, place,
 * name, team and over counts, the image with the priceicon placeholder, and a reformatted start
 * date. NearTournamentVerticalViewHolder's onClick sorts taps by view: the join button is locked
 * briefly and reported, the call icon opens the dialer, the location text opens a map, and all
 * other taps go to onItemClick. Positions from taps index the list held by reference, so it must
 * match what the RecyclerView shows.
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

public class NearTournamentsVerticalAdapter extends RecyclerView.Adapter<NearTournamentsVerticalAdapter.NearTournamentVerticalViewHolder> {

    private Context context;

    private ArrayList<Tournament> tournaments;

    private NearTournamentVerticalListener listener;

    /**
     * Both callbacks receive the adapter position of the tapped row, never an id.
     */
    public interface NearTournamentVerticalListener {
        void onJoinClick(int position);
        void onItemClick(int position);
    }

    public NearTournamentsVerticalAdapter(Context context, ArrayList<Tournament> tournaments, NearTournamentVerticalListener listener) {
        this.context = context;
        this.tournaments = tournaments;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return tournaments.size();
    }


    @Override
    public void onBindViewHolder(NearTournamentVerticalViewHolder holder, int position) {

        Tournament tournament = tournaments.get(position);

        // The prize is shown only when it is neither empty nor the literal text "null"; "2500"
        // appears as "Prize ₹. 2500".
        if (!tournament.getPrize().isEmpty()&&!tournament.getPrize().equals("null")) {
            holder.txtPrize.setVisibility(View.VISIBLE);
            holder.txtPrize.setText("Prize ₹. " + tournament.getPrize());
        }else {
            holder.txtPrize.setVisibility(View.GONE);
        }
        // "Fixed" (compared case-insensitively with "true") wins over the join state. Next,
        // "Joined" is shown when isCanJoin() is false, and "Join Tournament" otherwise. Binding
        // never touches the button's enabled state.
        if (tournament.getTournamentFixed().equalsIgnoreCase("true")){
            holder.btnJoinTournament.setText("Fixed");
        }else if (!tournament.isCanJoin()) {
            holder.btnJoinTournament.setText("Joined");
        } else {
            holder.btnJoinTournament.setText("Join Tournament");
        }

        holder.txtLocation.setText(tournament.getAddress());
        holder.txtTournamentName.setText(tournament.getName());
        // Numbers are appended directly: 12 teams and 10 overs read "12 Teams" and "10 Overs".
        holder.txtTeamsCount.setText(tournament.getNumberOfTeams() + " Teams");
        holder.txtOversCount.setText(tournament.getNumberOfOvers() + " Overs");


        // The loader falls back to the priceicon drawable when the image cannot be shown.
        AppHelper.loadImageWithPlaceholder(context, holder.imgTournament, tournament.getImageUrl(), R.drawable.priceicon);

        try {
            // Start date must be "yyyy-MM-dd", e.g. "2024-03-05". If it fails to parse, txtDate
            // is cleared.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(tournament.getStartDate());

            String strDate = AppHelper.dateFormat.format(date);

            holder.txtDate.setText(strDate);

        } catch (ParseException e) {
            // Clearing the text keeps a recycled holder from showing the previous tournament's
            // date.
            holder.txtDate.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public NearTournamentVerticalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params while the RecyclerView adds
        // the row itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_near_tournament_vertical, parent, false);

        NearTournamentVerticalViewHolder viewHolder = new NearTournamentVerticalViewHolder(view);

        return viewHolder;
    }

    class NearTournamentVerticalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView txtDate, txtPrize, txtLocation;
        /**
         * imgChat is registered for clicks below but has no branch in onClick, so its taps go to
         * onItemClick.
         */
        ImageView imgTournament, imgCall, imgChat;
        TextView txtTournamentName, txtTeamsCount, txtOversCount, btnJoinTournament;

        NearTournamentVerticalViewHolder(View view) {
            super(view);


            txtDate = view.findViewById(R.id.txtDate);
            txtPrize = view.findViewById(R.id.txtPrize);
            txtLocation = view.findViewById(R.id.txtLocation);
            imgTournament = view.findViewById(R.id.imgTournament);
            imgCall = view.findViewById(R.id.imgCall);
            imgChat = view.findViewById(R.id.imgChat);
            txtTournamentName = view.findViewById(R.id.txtTournamentName);
            txtTeamsCount = view.findViewById(R.id.txtTeamsCount);
            txtOversCount = view.findViewById(R.id.txtOversCount);
            btnJoinTournament = view.findViewById(R.id.btnJoinTournament);

            imgCall.setOnClickListener(this);
            imgChat.setOnClickListener(this);
            btnJoinTournament.setOnClickListener(this);
            view.setOnClickListener(this);
            // The whole row is registered as well; its taps fall to the final else branch.
            txtLocation.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position is NO_POSITION while the holder has no current item, for example during
            // a pending layout, and such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Tournament tournament = tournaments.get(pos);

            if (view == btnJoinTournament) {

                // Block repeated taps for a few seconds
                btnJoinTournament.setEnabled(false);

                // The runnable re-enables this holder's button after 3000 ms on the thread that
                // created the Handler, here the click thread.
                new Handler().postDelayed(() -> {
                    btnJoinTournament.setEnabled(true);

                }, 3000);

                // The callback fires immediately; the lock above only stops repeat taps for the
                // next three seconds.
                listener.onJoinClick(pos);

            } else if (view == imgCall) {

                String number = tournament.getContactNumber();

                // A null number, the text "null" or an empty string opens nothing. Otherwise the
                // trimmed number is URI-encoded into a tel: URI for the dial screen.
                if (number != null && !number.equals("null") && !number.equals("")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Uri.encode(number.trim())));
                    // NEW_TASK allows startActivity from a non-Activity context. A missing dialer
                    // raises ActivityNotFoundException, which is ignored.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {

                    }
                }

            }else if(view==txtLocation){
                try {
                    // Latitude, longitude and the URI-encoded address form the map query: 12.97,
                    // 77.59 and "City Ground" give loc:12.97,77.59(City%20Ground). A device
                    // without a handler just ignores the tap.
                    String urlAddress = "http://maps.google.com/maps?q=loc:"+tournament.getLatitude()+","+tournament.getLongitude()+"("+Uri.encode(tournament.getAddress())+")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {

                }
            } else {
                // Any tap not matched above, including the row and imgChat, is reported as an item
                // click.
                listener.onItemClick(pos);
            }
        }
    }
}
