/*
 * Binds match scorecards to RecyclerView cards. Each bind shows a placeholder layout when the
 * scorecard says it cannot be shown. Otherwise it fills the details layout: a status heading and
 * animation chosen by the players-per-team value, three joined text lines from the build helpers,
 * team names, logos, first-innings scores and target details. Tapping a card opens a local match
 * page, or a full scorecard sheet for a completed match. The adapter keeps that sheet and its
 * match id so that later taps on the same match refresh it. Taps on the placeholder image go to
 * the NoMatchListener.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v4.app.FragmentActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.model.TeamScorecard;
import com.brinerio.gsem.scoring.LiveMatchFullScoreCardFragment;

import java.util.ArrayList;

public class LiveMatchesAdapter extends RecyclerView.Adapter<LiveMatchesAdapter.MatchViewHolder> {
    private int selectedMatchId = -1;
    private int selectedIndex = 0;
    private String filterText = "";


    private Context context;
    private ArrayList<MatchScorecard> matches;
    private LayoutInflater inflater;
    /**
     * This holds the most recently created full-scorecard sheet and is shared by all cards.
     * Together with selectedMatchId, it decides whether a tap refreshes an already-shown sheet.
     */
    private LiveMatchFullScoreCardFragment fullScoreCardFragment;


    /**
     * This listener is called from the holder's click handler without a null check, so it must be
     * supplied.
     */
    NoMatchListener noMatchListener;


    /**
     * Interfaces
     **/
    interface NoMatchListener {
        /**
         * Fired when the image on the placeholder layout is tapped.
         */
        void onNoMatchClicked();
    }

    /**
     * Constructors
     **/

    public LiveMatchesAdapter(ArrayList<MatchScorecard> matches, Context mContext, NoMatchListener listener) {
        context = mContext;
        this.matches = matches;
        noMatchListener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the match at the given slot with the updated one and rebinds that card.
     */
    public void updateItem(int position, MatchScorecard match) {
        // The position must lie within the current list, or set throws. Only that one card is
        // rebound.
        matches.set(position, match);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }


    /**
     * Joins match type and match id with ", ". Each part is added only when it is non-empty. For
     * example, "T20" and "42" give "T20, 42", "T20" and "" give "T20", and "" and "42" give ",
     * 42".
     */
    private String buildDateText(int pos) {
        String text = "";
        if (!matches.get(pos).getMatchType().isEmpty()) {
            text = matches.get(pos).getMatchType();
        }
        if (!matches.get(pos).getMatchId().isEmpty()) {
            text += ", " + matches.get(pos).getMatchId();
        }
        return text;
    }

    /**
     * Joins venue name and match date the same way as the date text. An empty result makes
     * onBindViewHolder hide the trophy line.
     */
    private String buildTrophyText(int pos) {
        String text = "";
        if (!matches.get(pos).getVenueName().isEmpty()) {
            text = matches.get(pos).getVenueName();
        }
        if (!matches.get(pos).getMatchDate().isEmpty()) {
            text += ", " + matches.get(pos).getMatchDate();
        }
        return text;
    }

    /**
     * Joins tournament name and result text, adding each part only when it is non-empty.
     */
    private String buildVenueText(int pos) {
        String text = "";
        if (!matches.get(pos).getTournamentName().isEmpty()) {
            text = matches.get(pos).getTournamentName();
        }
        if (!matches.get(pos).getResultText().isEmpty()) {
            text += ", " + matches.get(pos).getResultText();
        }
        return text;
    }


    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        String text;

        /**
         * Get Match Details
         */
        MatchScorecard match = matches.get(position);
        // Only the exact string "no" selects the placeholder layout. Any other value shows the
        // details layout.
        if (match.getCanShowScorecard().equals("no")) {
            // INVISIBLE rather than GONE keeps both layouts taking up their space in the row.
            holder.matchDetailsView.setVisibility(View.INVISIBLE);
            holder.noMatchLayout.setVisibility(View.VISIBLE);
            // The placeholder image is loaded only when there is a non-empty source, with 0 passed
            // as the placeholder resource.
            if (!match.getPlayerNote().isEmpty()) {
                AppHelper.loadImageWithPlaceholder(context, holder.noMatchImage, match.getPlayerNote(), 0);
            }
        } else {
            holder.matchDetailsView.setVisibility(View.VISIBLE);
            holder.noMatchLayout.setVisibility(View.INVISIBLE);

            TeamScorecard teamA = match.getTeamA();
            TeamScorecard teamB = match.getTeamB();
            int playerPerTeam = match.getPlayersPerTeam();


            /**
             * Set match information layout visibility and UI elements
             */
            holder.breakMatchAnimation.setVisibility(View.GONE);
            // Every status view is reset before the switch below, because a recycled holder may
            // still show the animation or heading of another match.
            holder.liveMatchAnimation.setVisibility(View.GONE);
            holder.liveMatchCompletedAnimation.setVisibility(View.GONE);
            holder.matchTypeHeading.setText("");
            holder.matchTargetDetails.setVisibility(View.GONE);
            holder.matchVenueDetails.setVisibility(View.GONE);

            // The players-per-team value acts as a status code here. 0 shows the venue details
            // with a weight sum of 2, 1 marks the match live, 2 shows a break, and 3 marks it
            // completed. Any other value leaves all three animations hidden and the heading empty.
            if (playerPerTeam == 0) {
                holder.matchDetailsLayout.setWeightSum(2.0f);
                holder.matchVenueDetails.setVisibility(View.VISIBLE);
            } else {
                if (playerPerTeam == 1) {
                    holder.liveMatchAnimation.setVisibility(View.VISIBLE);
                    holder.matchTypeHeading.setText(R.string.live_match);
                } else if (playerPerTeam == 2) {
                    holder.breakMatchAnimation.setVisibility(View.VISIBLE);
                    holder.matchTypeHeading.setText("BREAK");
                } else if (playerPerTeam == 3) {
                    holder.liveMatchCompletedAnimation.setVisibility(View.VISIBLE);
                    holder.matchTypeHeading.setText(R.string.completed_match);
                }

            }

            /**
             * Set match level information
             */
            holder.trophyText.setVisibility(View.GONE);
            // Each line is hidden first and shown only if its built text is non-empty, so a
            // recycled card cannot keep a previous match's text visible.
            text = buildTrophyText(position);
            if (!text.isEmpty()) {
                holder.trophyText.setText(text);
                holder.trophyText.setVisibility(View.VISIBLE);
            }

            holder.venueText.setVisibility(View.GONE);
            text = buildVenueText(position);
            if (!text.isEmpty()) {
                holder.venueText.setVisibility(View.VISIBLE);
                holder.venueText.setText(text);
            }

            holder.dateText.setVisibility(View.GONE);
            text = buildDateText(position);
            if (!text.isEmpty()) {
                holder.dateText.setText(text);
                holder.dateText.setVisibility(View.VISIBLE);
            }

            if (!match.getMatchTime().isEmpty()) {
                holder.resultText.setVisibility(View.VISIBLE);
                holder.resultText.setText(match.getMatchTime());
                // Marking the view as selected lets it scroll when its layout uses marquee
                // ellipsizing.
                holder.resultText.setSelected(true);
            } else {
                holder.resultText.setVisibility(View.GONE);
            }

            holder.typeText.setText(match.getTeamLogo());

            /**
             * Team names
             */
            if (!teamA.getLogo().isEmpty()) {
                text = teamA.getLogo();
            } else {
                text = teamA.getShortName();
            }
            holder.teamANameText.setText(text);
            if (!teamB.getLogo().isEmpty()) {
                text = teamB.getLogo();
            } else {
                text = teamB.getShortName();
            }
            holder.teamBNameText.setText(text);


            // The default team icon is set before any load starts, so a recycled holder never
            // shows the previous match's team images while the new ones load or when no image
            // source is given.
            Drawable d = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.teamAImage.setImageDrawable(d);
            holder.teamBImage.setImageDrawable(d);
            if (!teamA.getTeamName().isEmpty()) {
                AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, teamA.getTeamName(), R.drawable.no_team_image_icon_blue);
            }
            if (!teamB.getTeamName().isEmpty()) {
                AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, teamB.getTeamName(), R.drawable.no_team_image_icon_blue);
            }


            /**
             * Set team scores
             */
            if (playerPerTeam != 0) {
                // A first innings with zero legal balls shows "-" instead of the score text.
                if (teamA.getInnings1().getLegalBalls() != 0) {
                    holder.teamAInningOneScore.setText(teamA.getInnings1().getTeamName());
                } else {
                    holder.teamAInningOneScore.setText("-");
                }
                if (teamB.getInnings1().getLegalBalls() != 0) {
                    holder.teamBInningOneScore.setText(teamB.getInnings1().getTeamName());
                } else {
                    holder.teamBInningOneScore.setText("-");
                }

                /**
                 * Set Target Details
                 */
                if (!match.getTeamName().isEmpty()) {
                    holder.matchTargetDetails.setVisibility(View.VISIBLE);
                    holder.targetText.setText(match.getTeamName());
                    if(!match.getOpponentName().isEmpty()){
                        text = match.getOpponentName();
                    } else{
                        text = match.getLocation();
                    }
                    holder.oversText.setText(text);
                    // The third target line is shown only when its value is non-empty, and hidden
                    // otherwise.
                    if(!match.getTournamentId().isEmpty()){
                        holder.reducedMethodText.setVisibility(View.VISIBLE);
                        holder.reducedMethodText.setText(match.getTournamentId());
                    }else{
                        holder.reducedMethodText.setVisibility(View.GONE);
                    }

                } else {
                    holder.matchTargetDetails.setVisibility(View.GONE);
                }
            }

            /**
             * Define on click events for view and view button
             */
            holder.matchScoreMenu.setVisibility(View.GONE);


            // The click handler captures this bind's match. Re-binding the holder replaces the
            // listener, so a tap always acts on the match currently shown.
            holder.matchDetailsView.setOnClickListener(view -> {
                // Clicks are blocked for 3000 ms so that repeated taps do not start several
                // activities or sheets.
                holder.matchDetailsView.setClickable(false);
                new Handler().postDelayed(() -> holder.matchDetailsView.setClickable(true), 3000);
                // Local matches open page type 160 in SecondaryActivity. The match id is taken
                // from getOverLimit and passed as a string, with the tournament id fixed to "0".
                if (match.getSummary().equals("Local")) {
                    int matchId = match.getOverLimit();
                    Intent intent = new Intent(context, SecondaryActivity.class);
                    intent.putExtra("page_type", 160);
                    intent.putExtra("MATCH_ID", matchId + "");
                    intent.putExtra("TOURN_ID", "0");
                    context.startActivity(intent);
                } else {
                    // Non-local matches that are not completed do nothing when tapped.
                    if (match.isCompleted()) {
                        //Show Full Scorecard of the Match
                        new Handler().postDelayed(() -> {
                            // Inside the lambda, this still refers to the adapter, so the listener
                            // is built around the adapter itself.
                            fullScoreCardFragment = LiveMatchFullScoreCardFragment.newInstance(match, new ScoreCardListener(this));
                            // The match id is recorded only when the delayed show runs, 1000 ms
                            // after the tap.
                            selectedMatchId = match.getOverLimit();
                            // The context must be an instance of FragmentActivity, otherwise this cast throws
                            // ClassCastException.
                            fullScoreCardFragment.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), "full-score-card");
                        }, 1000);
                        // This check runs right away, before the delayed block. It can only
                        // refresh a sheet created by an earlier tap on a match with the same id.
                        if(match.getOverLimit() == selectedMatchId && fullScoreCardFragment != null){
                            fullScoreCardFragment.updateMatch(match);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout and view type.
        return super.getItemViewType(position);
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_matches, parent, false);
        MatchViewHolder vh = new MatchViewHolder(v);
        return vh;
    }


    /**
     * View Holder Class for matches
     **/
    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView trophyText, venueText, dateText, resultText, typeText, teamANameText, teamBNameText,
                teamAInningOneScore, teamBInningOneScore, targetText, oversText, reducedMethodText, matchTypeHeading;
        LinearLayout matchDetailsView, matchTargetDetails, noMatchLayout, matchDetailsLayout, matchVenueDetails;
        ImageView teamAImage, teamBImage, matchScoreMenu, noMatchImage;
        LottieAnimationView breakMatchAnimation, liveMatchAnimation, liveMatchCompletedAnimation;

        public MatchViewHolder(View view) {
            super(view);
            matchDetailsView = view.findViewById(R.id.matchDetails);
            noMatchLayout = view.findViewById(R.id.no_match);
            trophyText = view.findViewById(R.id.trophy);
            venueText = view.findViewById(R.id.venue);
            dateText = view.findViewById(R.id.date);
            resultText = view.findViewById(R.id.result);
            typeText = view.findViewById(R.id.type);
            teamANameText = view.findViewById(R.id.teamAName);
            teamBNameText = view.findViewById(R.id.teamBName);
            teamAImage = view.findViewById(R.id.teamAImage);
            teamBImage = view.findViewById(R.id.teamBImage);
            teamAInningOneScore = view.findViewById(R.id.teamAInningOneScore);
            teamBInningOneScore = view.findViewById(R.id.teamBInningOneScore);
            targetText = view.findViewById(R.id.target);
            oversText = view.findViewById(R.id.overs);
            reducedMethodText = view.findViewById(R.id.reducedMethod);
            matchTargetDetails = view.findViewById(R.id.matchTargetDetails);
            matchScoreMenu = view.findViewById(R.id.matchScoreMenu);
            breakMatchAnimation = view.findViewById(R.id.break_match);
            matchDetailsLayout = view.findViewById(R.id.matchDetailsLayout);
            matchVenueDetails = view.findViewById(R.id.matchVenueDetails);
            noMatchImage = view.findViewById(R.id.no_match_image);
            liveMatchAnimation = view.findViewById(R.id.live_match);
            liveMatchCompletedAnimation = view.findViewById(R.id.live_match_completed);
            matchTypeHeading = view.findViewById(R.id.matchTypeHeading);

            /**
             * Set On Click Listeners
             */
            noMatchImage.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();

            // Other views routed to this handler are ignored.
            if (view == noMatchImage) {
                noMatchListener.onNoMatchClicked();
            }
        }
    }
}
