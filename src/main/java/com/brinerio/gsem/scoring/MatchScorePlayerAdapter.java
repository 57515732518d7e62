/*
 * Lists player score cards in a RecyclerView and lets the user pick one for a role named by mode,
 * such as striker, non-striker, bowler, fielder or scorer. onBindViewHolder(...) fills each row,
 * shows striker and non-striker tags on cards where isBowling() is true, and marks the card whose
 * getFours() equals selectedId. A click on a row stores the new selection in the adapter's fields,
 * reports it through PlayerSelectionListener and redraws the whole list so that the marker moves.
 * The listener must be set with setSelectionListener(...) before the first bind, because binding
 * calls it.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchScorePlayerAdapter extends RecyclerView.Adapter<MatchScorePlayerAdapter.MyViewHolder> {

    private Context context;
    /**
     * Chooses the row layout, which parts of a row are hidden, the selection marker and what a
     * click reports. It is compared to literal strings such as "striker" and "change-scorer".
     */
    String mode;
    PlayerSelectionListener listener;

    /**
     * Id compared with each card's getFours() to place the marker. It is -1 until a click or the
     * long constructor sets it.
     */
    private int selectedId = -1;
    private int selectedIndex;
    private boolean hideRunInfo;
    /**
     * In "change-scorer" mode this id, and nonStrikerId, refuse the current batsmen; nonStrikerId
     * also tags the non-striker row.
     */
    private int strikerId = 0;
    private int nonStrikerId = 0;
    private Integer selectedPosition;

    List<PlayerScoreCard> players;

    public interface PlayerSelectionListener {
        void onPlayerSelected(PlayerScoreCard p, String action);
        void onSelectionReset();
    }

    /**
     * Short form: no selection (selectedId -1), striker and non-striker ids 0, and run info shown.
     */
    MatchScorePlayerAdapter(Context c, List<PlayerScoreCard> playerScoreCards, String m) {
        context = c;
        mode = m;
        players = playerScoreCards;
    }

    MatchScorePlayerAdapter(Context c, List<PlayerScoreCard> playerScoreCards, String m, int selectedIndex, int sId, boolean hideRunInfo, int strikerPlayerId, int nonStrikerPlayerId) {
        context = c;
        mode = m;
        players = playerScoreCards;
        this.selectedIndex = selectedIndex;
        selectedId = sId;
        this.hideRunInfo = hideRunInfo;
        strikerId = strikerPlayerId;
        nonStrikerId = nonStrikerPlayerId;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder h, final int position) {
        final PlayerScoreCard p = players.get(position);
        h.playerName.setText(p.getPlayerId());
        if (hideRunInfo) {
            h.runInfo.setVisibility(View.GONE);
        } else {
            h.runInfo.setVisibility(View.VISIBLE);
        }

        // Reads imgAccept before the marker logic below resets it, so the check reflects what this
        // recycled holder showed last. Any holder whose tick was hidden triggers
        // onSelectionReset() on such a bind.
        if (h.imgAccept.getVisibility() != View.VISIBLE) {
            listener.onSelectionReset();
        }

        // The text avatar is drawn first and stays as the fallback. A remote image replaces it
        // only when getTeamName() is neither empty nor just AppHelper.baseUrl.
        AppHelper.setTextAvatar(h.playerImage, p.getPlayerId(), AppHelper.PRIMARY_COLOR);
        String imgUrl = p.getTeamName();
        if (!imgUrl.isEmpty() && !imgUrl.equals(AppHelper.baseUrl)) {
            AppHelper.loadImageWithPlaceholder(context, h.playerImage, imgUrl, R.drawable.user_grey);
        }
        // For example, getFours2() 24 and getWickets() 18 give "24(18)".
        h.runInfo.setText(String.valueOf(p.getFours2()) + "(" + String.valueOf(p.getWickets()) + ")");

        h.strikerText.setVisibility(View.GONE);
        h.nonStrikerText.setVisibility(View.GONE);

        // Batting tags appear only on cards where isBowling() is true. A striker card that is NOT
        // OUT gets the striker tag. A card whose id equals nonStrikerId, or any other NOT OUT
        // card, gets the non-striker tag.
        if (p.isBowling()) {
            h.howOutInfo.setText(p.getBattingStatus());
            h.howOutInfo.setVisibility(View.VISIBLE);
            if (p.isStriker() && p.getBattingStatus().equals("NOT OUT"))
                h.strikerText.setVisibility(View.VISIBLE);
            if (p.getFours() == nonStrikerId || (!p.isStriker() && p.getBattingStatus().equals("NOT OUT")))
                h.nonStrikerText.setVisibility(View.VISIBLE);
        }

        // These mode overrides run after the batting tags, so they win; choose-fielder leaves
        // nonStrikerText as set above.
        if (mode.equals("choose-fielder")) {
            h.howOutInfo.setVisibility(View.GONE);
            h.strikerText.setVisibility(View.GONE);
            h.runInfo.setVisibility(View.GONE);
        }

        if (mode.equals("change-scorer")) {
            h.howOutInfo.setVisibility(View.GONE);
            h.runInfo.setVisibility(View.GONE);
        }

        if(mode.equals("live_cameraman"))
        {
            h.imgAccept.setVisibility(View.GONE);
        }
        // The marker depends on mode. Striker and non-striker show imgAccept1 (tinted grey for
        // non-striker). Bowler shows imgAccept with the bal drawable, capped at 36 px. Other modes
        // show imgAccept. Unselected rows hide both.
        if (selectedId == p.getFours()) {
            if (mode.equals("striker")) {
                h.imgAccept1.setVisibility(View.VISIBLE);
                h.imgAccept.setVisibility(View.GONE);
            } else if (mode.equals("non-striker")) {
                h.imgAccept.setVisibility(View.GONE);
                h.imgAccept1.setVisibility(View.VISIBLE);
                h.imgAccept1.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN);
            } else if (mode.equals("bowler")) {
                h.imgAccept1.setVisibility(View.GONE);
                h.imgAccept.setVisibility(View.VISIBLE);
                h.imgAccept.setMaxWidth(36);
                h.imgAccept.setMaxHeight(36);
                h.imgAccept.setImageResource(R.drawable.bal);
            } else {
                h.imgAccept.setVisibility(View.VISIBLE);
                h.imgAccept1.setVisibility(View.GONE);
            }
        } else {
            h.imgAccept.setVisibility(View.GONE);
            h.imgAccept1.setVisibility(View.GONE);
        }

        if (mode.equals("change-scorer")) {
            // The selection fields update, the listener is told, and the list refreshed, only
            // when the tapped player is neither striker nor non-striker, or when its id is 0.
            h.itemView.setOnClickListener(v -> {
                // The current striker and non-striker cannot become the scorer
                if (p.getFours() == 0 || (strikerId != p.getFours() && nonStrikerId != p.getFours())) {
                    selectedPosition = position;
                    // selectedIndex takes the card's getBalls() here, alongside the id used for
                    // the marker.
                    selectedIndex = p.getBalls();
                    selectedId = p.getFours();
                    listener.onPlayerSelected(p, "change-scorer");
                    notifyDataSetChanged();
                }
            });
        } else {
            // Outside change-scorer mode, a row is clickable when its card is not isBowling(), or
            // when its status is YET TO BAT or RETIRED HURT.
            if ((!p.isBowling() || p.getBattingStatus().equals("YET TO BAT") || p.getBattingStatus().equals("RETIRED HURT") )
                    && !mode.equals("change-scorer")) {
                h.itemView.setOnClickListener(v -> {
                    // Every click records the position, even when the default branch below refuses
                    // the card.
                    selectedPosition = position;

                    switch (mode) {
                        case "striker":
                            selectedId = p.getFours();
                            listener.onPlayerSelected(p, "striker");
                            notifyDataSetChanged();
                            break;
                        case "non-striker":
                            selectedId = p.getFours();
                            listener.onPlayerSelected(p, "non-striker");
                            notifyDataSetChanged();
                            break;
                        // Fielder picks do not redraw inside the case, but the call after the
                        // switch redraws anyway.
                        case "choose-fielder":
                            selectedId = p.getFours();
                            listener.onPlayerSelected(p, "choose-fielder");
                            break;
                        // Any other mode, bowler included, accepts the card only if canBat() is
                        // true, and always reports "bowler". Otherwise a non-empty getRemarks() is
                        // toasted and the selection stays unchanged.
                        default:
                            if (p.canBat()) {
                                selectedId = p.getFours();
                                listener.onPlayerSelected(p,  "bowler");
                                notifyDataSetChanged();
                            } else {
                                if (!p.getRemarks().equals("")) {
                                    Toast.makeText(context, p.getRemarks(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }
                    // Runs after every branch, so accepted striker, non-striker and bowler picks
                    // redraw twice and every other click redraws once.
                    notifyDataSetChanged();
                });
            } else {
                // Needed because holders are recycled: without it, a row that should not be
                // clickable would keep the listener from the card it showed before.
                h.itemView.setOnClickListener(null);
            }
        }
    }

    public void setSelectionListener(PlayerSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // choose-fielder rows use match_batsman_card and every other mode the vertical card; both
        // are bound by the same holder binding.
        if (mode.equals("choose-fielder")) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_batsman_card, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_batsman_card_vertical, parent, false);
            return new MyViewHolder(view);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView playerImage;
        TextView playerName;
        TextView runInfo;
        TextView howOutInfo;
        TextView strikerText;
        TextView nonStrikerText;
        ImageView imgAccept;
        ImageView imgAccept1;

        /**
         * Assigned the row view in the constructor, the same view passed to super; the adapter
         * attaches click listeners through it.
         */
        View itemView;


        public MyViewHolder(View v) {
            super(v);
            // Fills the view fields through the generated holder binding; a missing id throws
            // here, when the holder is created.
            ButterKnife.bind(this, v);
            itemView=v;
        }
    }
}
