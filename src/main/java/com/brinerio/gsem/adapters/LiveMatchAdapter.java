/*
 * Shows a list of match cards, each built from one MatchScorecard, and loops the data so the list
 * seems endless. getItemCount multiplies the match count, and onBindViewHolder maps each position
 * back onto a match with a modulo. Binding fills a holder's header texts, team names and logos,
 * innings scores and target row. For completed matches it also fills two nested lists, using
 * LiveMatchBatsmanAdapter and LiveMatchBowlerAdapter, that each holder owns. The title string
 * passed in picks how a row opens details: either a popup menu that starts an activity, or a tap
 * that shows a LiveMatchFullScoreCardFragment. The adapter keeps that fragment and pushes fresh
 * data to it on later binds.
 */
package com.brinerio.gsem.adapters;

import android.support.v4.app.FragmentActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.BattingStats;
import com.brinerio.gsem.model.BowlingStats;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.model.TeamScorecard;
import com.brinerio.gsem.scoring.LiveMatchFullScoreCardFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

import java.util.ArrayList;

public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.MyViewHolder> {

    /**
     * The list the adapter reads from. It is held by reference and never copied, so item positions
     * depend on its size at bind time.
     */
    private ArrayList<MatchScorecard> matches;
    /**
     * The last full scorecard fragment this adapter showed. It stays set after being shown, so
     * later binds of the same match can refresh it.
     */
    private LiveMatchFullScoreCardFragment fullScoreCardFragment;
    /**
     * Holds the getOverLimit value of the match whose fragment was last opened. It starts at -1
     * and is used together with fullScoreCardFragment in onBindViewHolder.
     */
    private int selectedMatchId = -1;

    Context context;
    ProgressDialog progressDialog;
    OnMatchActionListener listener;
    /**
     * Holds the fragmentTitle argument; onBindViewHolder compares it with "internal_scores" to
     * choose between the menu icon and the tap-to-open behaviour.
     */
    private String scoreSource;

    public LiveMatchAdapter(ArrayList<MatchScorecard> matches, String fragmentTitle, Context context, OnMatchActionListener listener) {
        this.matches = matches;
        this.scoreSource = fragmentTitle;
        this.context = context;
        this.listener = listener;

        // The dialog is created and dismissed straight away, so it exists but is hidden until a
        // row tap calls show() on it.
        progressDialog = ProgressDialog.show(context, "", "Loading..Wait..", true);
        progressDialog.dismiss();
    }

    /**
     * An inner class rather than a static one, because it reads the adapter's context for its
     * layout managers.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout matchDetails;
        TextView trophyName;
        TextView venue;
        TextView date;
        TextView result;
        TextView type;
        TextView teamAName;
        TextView teamBName;
        ImageView teamAImage;
        ImageView teamBImage;
        TextView teamAInningOneScore;
        TextView teamAInningTwoScore;
        TextView teamBInningOneScore;
        TextView teamBInningTwoScore;
        TextView teamAOvers;
        TextView teamBOvers;
        TextView isTeamASecondInning;
        TextView isTeamBSecondInning;
        TextView target;
        TextView overs;
        TextView reducedMethod;
        LinearLayout matchTargetDetails;
        ImageView matchScoreMenu;

        LottieAnimationView liveMatch;
        RecyclerView batsmanRecyclerView;
        RecyclerView bowlerRecyclerView;
        LottieAnimationView breakMatch;
        LinearLayout matchDetailsLayout;
        LinearLayout matchVenueDetails;

        LinearLayout matchMinimalScoreCard;

        /**
         * Each holder owns one batsman adapter and one bowler adapter for its whole life;
         * rebinding a recycled holder only swaps their data.
         */
        LiveMatchBatsmanAdapter batsmanAdapter;
        LiveMatchBowlerAdapter bowlerAdapter;

        /**
         * ButterKnife.bind must run first, because the RecyclerView fields used below are null
         * until it fills them.
         */
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            batsmanAdapter = new LiveMatchBatsmanAdapter();
            batsmanRecyclerView.setAdapter(batsmanAdapter);
            batsmanRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            bowlerAdapter = new LiveMatchBowlerAdapter();
            bowlerRecyclerView.setAdapter(bowlerAdapter);
            bowlerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_match_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position wraps onto the real list, because getItemCount reports more rows than there
        // are matches; for example, with 5 matches, position 12 gives index 2. The index is used
        // throughout, and not position, for every lookup and for the menu.
        final int index = position % matches.size();
        final MatchScorecard match = matches.get(index);
        final TeamScorecard teamA = match.getTeamA();
        final TeamScorecard teamB = match.getTeamB();

        // Only completed matches show the small scorecard. The four checks run in order and the
        // first one that matches supplies the batting and bowling rows. If none match, the card is
        // hidden.
        if (match.isCompleted()) {
            holder.matchMinimalScoreCard.setVisibility(View.VISIBLE);

            // addBatsmen and setBowlers ignore a null list, so if an innings has null stats, a
            // recycled holder keeps the rows it showed for its previous match.
            if (match.getTeamA().getInnings1().getInningsId() == 1) {
                ArrayList<BattingStats> batsmen = match.getTeamA().getInnings1().getBattingStats();
                holder.batsmanAdapter.addBatsmen(batsmen);
                ArrayList<BowlingStats> bowlers = match.getTeamA().getInnings1().getBowlingStats();
                holder.bowlerAdapter.setBowlers(bowlers);

            } else if (match.getTeamA().getInnings2().getExtras() == 1) {
                ArrayList<BattingStats> batsmen = match.getTeamA().getInnings2().getBattingStats();
                holder.batsmanAdapter.addBatsmen(batsmen);
                ArrayList<BowlingStats> bowlers = match.getTeamA().getInnings2().getBowlingStats();
                holder.bowlerAdapter.setBowlers(bowlers);

            } else if (match.getTeamB().getInnings1().getInningsId() == 1) {
                ArrayList<BattingStats> batsmen = match.getTeamB().getInnings1().getBattingStats();
                holder.batsmanAdapter.addBatsmen(batsmen);
                ArrayList<BowlingStats> bowlers = match.getTeamB().getInnings1().getBowlingStats();
                holder.bowlerAdapter.setBowlers(bowlers);

            } else if (match.getTeamB().getInnings2().getExtras() == 1) {
                ArrayList<BattingStats> batsmen = match.getTeamB().getInnings2().getBattingStats();
                holder.batsmanAdapter.addBatsmen(batsmen);
                ArrayList<BowlingStats> bowlers = match.getTeamB().getInnings2().getBowlingStats();
                holder.bowlerAdapter.setBowlers(bowlers);

            } else {
                holder.matchMinimalScoreCard.setVisibility(View.GONE);
            }
        } else {
            holder.matchMinimalScoreCard.setVisibility(View.GONE);
        }

        // The value from getPlayersPerTeam picks the header style: 0 shows the venue row and
        // widens the details layout to a weight sum of 2, 1 shows the live animation, and 2 shows
        // the break animation. Any other value shows neither.
        int liveOrBreak = match.getPlayersPerTeam();

        // Both animations and both optional rows are hidden first, so a recycled holder shows only
        // what this match selects below.
        holder.breakMatch.setVisibility(View.GONE);
        holder.liveMatch.setVisibility(View.GONE);
        holder.matchTargetDetails.setVisibility(View.GONE);
        holder.matchVenueDetails.setVisibility(View.GONE);

        if (liveOrBreak == 0) {
            holder.matchDetailsLayout.setWeightSum(2);
            holder.matchVenueDetails.setVisibility(View.VISIBLE);

        } else if (liveOrBreak == 1) {
            holder.liveMatch.setVisibility(View.VISIBLE);

        } else if (liveOrBreak == 2) {
            holder.breakMatch.setVisibility(View.VISIBLE);
        }

        // buildTrophyText joins venue name and match date, while buildVenueText joins tournament
        // name and result text. Each is shown only when non-empty.
        String trophy = buildTrophyText(index);
        if (!trophy.isEmpty()) {
            holder.trophyName.setText(trophy);
            holder.trophyName.setVisibility(View.VISIBLE);
        } else
            holder.trophyName.setVisibility(View.GONE);

        String venueText = buildVenueText(index);
        if (!venueText.isEmpty()) {
            holder.venue.setVisibility(View.VISIBLE);
            holder.venue.setText(venueText);

        } else
            holder.venue.setVisibility(View.GONE);

        final String dateText = buildDateText(index);
        if (!dateText.isEmpty()) {
            holder.date.setText(dateText);
            holder.date.setVisibility(View.VISIBLE);
        } else
            holder.date.setVisibility(View.GONE);

        // The result row shows getMatchTime and is hidden when that string is empty.
        if (!match.getMatchTime().isEmpty()) {
            holder.result.setVisibility(View.VISIBLE);
            holder.result.setText(match.getMatchTime());
        } else
            holder.result.setVisibility(View.GONE);

        holder.type.setText(match.getTeamLogo());

        // A non-empty getLogo value is used as the short display name, and getShortName is the
        // fallback.
        String teamAsShortName = !teamA.getLogo().isEmpty() ? teamA.getLogo() : teamA.getShortName();
        holder.teamAName.setText(teamAsShortName);
        String teamBsShortName = !teamB.getLogo().isEmpty() ? teamB.getLogo() : teamB.getShortName();
        holder.teamBName.setText(teamBsShortName);

        // A non-empty getTeamName value is handed to AppHelper.loadImage as the image source. An
        // empty one shows the placeholder drawable instead, so a recycled row never keeps the
        // previous team's image.
        if (!teamA.getTeamName().isEmpty()) {
            AppHelper.loadImage(context, holder.teamAImage, teamA.getTeamName());
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.placeholder_player);
            holder.teamAImage.setImageDrawable(drawable);
        }

        if (!teamB.getTeamName().isEmpty()) {
            AppHelper.loadImage(context, holder.teamBImage, teamB.getTeamName());
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.placeholder_player);
            holder.teamBImage.setImageDrawable(drawable);
        }

        // Score and target views are set only for values other than 0. With 0 these views are left
        // as the last bind set them.
        if (liveOrBreak != 0) {
            // An innings1 id of 0 means no first innings: the score shows "-" and the overs and
            // second-innings views are hidden.
            if (teamA.getInnings1().getInningsId() != 0) {
                holder.teamAInningOneScore.setText(teamA.getInnings1().getTeamName());
                holder.teamAOvers.setVisibility(View.VISIBLE);
                // A non-zero getExtras on innings2 shows an "&" separator and the second score
                // after the first.
                if (teamA.getInnings2().getExtras() != 0) {
                    holder.isTeamASecondInning.setVisibility(View.VISIBLE);
                    holder.isTeamASecondInning.setText(Html.fromHtml("&"));
                    holder.teamAInningTwoScore.setVisibility(View.VISIBLE);
                    holder.teamAInningTwoScore.setText(teamA.getInnings2().getTeamName());
                } else {
                    holder.isTeamASecondInning.setVisibility(View.GONE);
                    holder.teamAInningTwoScore.setVisibility(View.GONE);
                }
            } else {
                holder.teamAInningOneScore.setText("-");
                holder.teamAOvers.setVisibility(View.GONE);
                holder.isTeamASecondInning.setVisibility(View.GONE);
                holder.teamAInningTwoScore.setVisibility(View.GONE);
            }

            if (teamB.getInnings1().getInningsId() != 0) {
                holder.teamBInningOneScore.setText(teamB.getInnings1().getTeamName());
                holder.teamBOvers.setVisibility(View.VISIBLE);
                if (teamB.getInnings2().getExtras() != 0) {
                    holder.isTeamBSecondInning.setVisibility(View.VISIBLE);
                    holder.isTeamBSecondInning.setText(Html.fromHtml("&"));
                    holder.teamBInningTwoScore.setVisibility(View.VISIBLE);
                    holder.teamBInningTwoScore.setText(teamB.getInnings2().getTeamName());
                } else {
                    holder.isTeamBSecondInning.setVisibility(View.GONE);
                    holder.teamBInningTwoScore.setVisibility(View.GONE);
                }
            } else {
                holder.teamBInningOneScore.setText("-");
                holder.teamBOvers.setVisibility(View.GONE);
                holder.isTeamBSecondInning.setVisibility(View.GONE);
                holder.teamBInningTwoScore.setVisibility(View.GONE);
            }

            // The target row appears only when the match's getTeamName is non-empty. Its overs
            // text falls back from opponent name to location, and the reducedMethod line shows
            // getTournamentId when that is non-empty.
            if (!match.getTeamName().isEmpty()) {
                holder.matchTargetDetails.setVisibility(View.VISIBLE);
                holder.target.setText(match.getTeamName());
                String oversText = match.getOpponentName().isEmpty() ? match.getLocation() : match.getOpponentName();
                holder.overs.setText(oversText);
                if (!match.getTournamentId().isEmpty()) {
                    holder.reducedMethod.setVisibility(View.VISIBLE);
                    holder.reducedMethod.setText(match.getTournamentId());
                } else
                    holder.reducedMethod.setVisibility(View.GONE);

            } else
                holder.matchTargetDetails.setVisibility(View.GONE);

        }

        // scoreSource is fixed for the adapter, so every row takes the same branch. Menu rows
        // never get a click listener on matchDetails from this method.
        if (scoreSource.equals("internal_scores")) {
            holder.matchScoreMenu.setVisibility(View.VISIBLE);
            holder.matchScoreMenu.setOnClickListener(view -> showScoreMenu(view, index));
        } else {
            holder.matchScoreMenu.setVisibility(View.GONE);
            holder.matchDetails.setOnClickListener(view -> {
                // The tap disables the row for 3000 ms, which blocks repeat taps from queuing
                // several fragments during the 1000 ms delay below.
                holder.matchDetails.setClickable(false);
                new Handler().postDelayed(() -> holder.matchDetails.setClickable(true), 3000);
                // Taps on matches that are not completed only trigger the 3-second lock and open
                // nothing.
                if (match.isCompleted()) {
                    if (listener != null)
                        listener.onMatchOpened();
                    progressDialog.show();
                    new Handler().postDelayed(() -> {
                        // Inside this lambda, this refers to the adapter, so the callback gets the
                        // adapter itself.
                        fullScoreCardFragment = LiveMatchFullScoreCardFragment.newInstance(match, new FullScoreCardCallback(this));
                        // Storing the match's getOverLimit here links later binds of that same
                        // match to the open fragment through the check at the end of this method.
                        selectedMatchId = match.getOverLimit();
                        // context is cast to FragmentActivity here, so a context of any other type throws
                        // ClassCastException on tap.
                        fullScoreCardFragment.show(((FragmentActivity) context)
                                .getSupportFragmentManager().beginTransaction(), "full-score-card");
                    }, 1000);
                }
            });
        }

        // On every rebind of the opened match, for example after the list data is refreshed and
        // notified, the fragment receives the new MatchScorecard. The null check covers the time
        // before any fragment has been shown.
        if (match.getOverLimit() == selectedMatchId && fullScoreCardFragment != null) {
            fullScoreCardFragment.updateMatch(match);
        }
    }

    /**
     * position here is the wrapped index from onBindViewHolder, so it is always a valid index into
     * matches.
     */
    private void showScoreMenu(View v, int position) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.getMenuInflater().inflate(R.menu.score_card_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            Intent intent;
            switch (item.getItemId()) {
                // The scorecard item notifies the listener and opens SecondaryActivity with the
                // match's getOverLimit value as a String under MATCH_ID, plus a fixed TOURN_ID of
                // "0".
                case R.id.scorecard:
                    if (listener != null)
                        listener.onMatchOpened();
                    intent = new Intent(context, SecondaryActivity.class);
                    intent.putExtra("page_type", 160);
                    intent.putExtra("MATCH_ID", matches.get(position).getOverLimit() + "");
                    intent.putExtra("TOURN_ID", "0");
                    break;

                case R.id.matchInfo:
                    // Here MATCH_ID is put as an int, not as a String as in the scorecard branch,
                    // so the receiving activity must read it with the matching getter.
                    intent = new Intent(context, ScoreActivity.class);
                    intent.putExtra("MATCH_ID", matches.get(position).getOverLimit());
                    break;

                default:
                    // Unknown items return before startActivity; both known items also return
                    // false after starting their activity.
                    return false;
            }
            context.startActivity(intent);
            return false;
        });

        popupMenu.show();
    }

    /**
     * Joins tournament name and result text with ", ". For example, "Cup" and "Won" give "Cup,
     * Won", and an empty name with result "Won" gives ", Won". Both empty give "", which hides the
     * view.
     */
    private String buildVenueText(int position) {
        String trophy = "";
        if (!matches.get(position).getTournamentName().isEmpty())
            trophy += matches.get(position).getTournamentName();
        if (!matches.get(position).getResultText().isEmpty())
            trophy += ", " + matches.get(position).getResultText();
        return trophy;
    }

    /**
     * Same joining rule as buildVenueText, applied to venue name and match date. Its result goes
     * into the trophyName view.
     */
    private String buildTrophyText(int position) {
        String trophyText = "";
        if (!matches.get(position).getVenueName().isEmpty())
            trophyText += matches.get(position).getVenueName();
        if (!matches.get(position).getMatchDate().isEmpty())
            trophyText += ", " + matches.get(position).getMatchDate();
        return trophyText;
    }

    /**
     * Same joining rule again, using match type and match id. An empty result hides the date view.
     */
    private String buildDateText(int position) {
        String dateText = "";
        if (!matches.get(position).getMatchType().isEmpty()) {
            dateText += matches.get(position).getMatchType();
        }
        if (!matches.get(position).getMatchId().isEmpty()) {
            dateText += ", " + matches.get(position).getMatchId();
        }

        return dateText;
    }

    @Override
    public int getItemCount() {
        // The matches are repeated so the list keeps scrolling; positions wrap around in onBindViewHolder.
        return matches.size() * AppHelper.pageFlag;
    }

    /**
     * onMatchOpened is called before a scorecard is opened, from both the menu and the tap path.
     * onMatchClosed is not called anywhere in this adapter.
     */
    public interface OnMatchActionListener {
        void onMatchOpened();

        void onMatchClosed();
    }
}
