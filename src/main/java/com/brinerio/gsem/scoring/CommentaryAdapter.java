/*
 * Feeds a RecyclerView from one mixed list, in which each entry is either a ball's commentary or
 * an over summary. getItemViewType picks the row type from the entry's class. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends the entry to bindCommentary or
 * bindOver. The adapter holds the caller's list, so the caller must notify the adapter after
 * changing it.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.ArrayList;

/**
 * commentary and over summary listing adapter
 * <p/>
 */

public class CommentaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two constants tie the three steps together: getItemViewType returns them,
     * onCreateViewHolder switches on them, and onBindViewHolder checks them.
     */
    private final int VIEW_TYPE_COMMENTARY = 1;
    private final int VIEW_TYPE_OVER = 2;
    private Context context;
    /**
     * Entries must be CommentaryModel or OverSummaryItem instances; the binders cast by position
     * on that basis.
     */
    private ArrayList<Object> items;

    public CommentaryAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fills in the ball label and the commentary text, then uses the runs and wicket strings to
     * choose a highlight icon. Both strings must be non-null, because equals is called on them.
     */
    private void bindCommentary(CommentaryViewHolder holder, int position) {
        CommentaryModel commentaryModel = (CommentaryModel) items.get(position);

        holder.overDetail.setText(commentaryModel.getBall());
        holder.commentary.setText(commentaryModel.getCommentary());
        holder.wicketCommentary.setText(commentaryModel.getHowOut());

        String runs = commentaryModel.getRuns();
        String wicket = commentaryModel.getWicket();

        // Ordinary balls, such as runs "2" with wicket "0", hide the whole highlight frame and
        // stop here.
        if (!runs.equals("4") && !runs.equals("6") && !wicket.equals("1")) {
            holder.highlights.setVisibility(View.GONE);
            return;
        }

        holder.highlights.setVisibility(View.VISIBLE);

        // A wicket comes before boundary runs: runs "4" with wicket "1" shows the wicket icon and
        // out-description, and hides the four icon.
        if (wicket.equals("1")) {
            // wicket
            holder.wicketCommentary.setVisibility(View.VISIBLE);
            holder.fourIcon.setVisibility(View.GONE);
            holder.sixIcon.setVisibility(View.GONE);
            holder.wicketIcon.setVisibility(View.VISIBLE);

            return;
        }

        if (runs.equals("6")) {
            // 6
            holder.fourIcon.setVisibility(View.GONE);
            holder.sixIcon.setVisibility(View.VISIBLE);
        } else if (runs.equals("4")) {
            // 4
            holder.fourIcon.setVisibility(View.VISIBLE);
            holder.sixIcon.setVisibility(View.GONE);
        } else
            return;

        // Reached only for a four or a six, so the wicket icon from a recycled row is hidden.
        holder.wicketIcon.setVisibility(View.GONE);
    }

    /**
     * Fills an over-summary row from its item. For example, over 5 with runs string "12" shows
     * "OVER 5" and "(12)".
     */
    private void bindOver(OverViewHolder holder, int position) {

        OverSummaryItem overSummaryItem = (OverSummaryItem) items.get(position);

        holder.overNumber.setText("OVER " + overSummaryItem.getOver());
        holder.pastOverDetail.setText(overSummaryItem.getOverStr());
        holder.runsInOver.setText("(" + overSummaryItem.getRunsStr() + ")");

        holder.battingTeamName.setText(overSummaryItem.getTeamName());
        holder.battingScore.setText(overSummaryItem.getTeamRuns());

        holder.batsman1Name.setText(overSummaryItem.getStrikerName());
        holder.batsman1Score.setText(overSummaryItem.getStrikerRuns());

        holder.batsman2Name.setText(overSummaryItem.getNonStrikerName());
        holder.batsman2Score.setText(overSummaryItem.getNonStrikerRuns());

        holder.bowlerName.setText(overSummaryItem.getBowlerName());
        holder.bowlerStats.setText(overSummaryItem.getBowlerRuns());
    }

    /**
     * Only these two classes are recognised; an entry of any other class gets -1.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof CommentaryModel)
            return VIEW_TYPE_COMMENTARY;
        if (items.get(position) instanceof OverSummaryItem)
            return VIEW_TYPE_OVER;

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {

            case VIEW_TYPE_COMMENTARY:
                // Create the view from respective row layout
                itemView = inflater.inflate(R.layout.fragment_commentary, parent, false);
                viewHolder = new CommentaryViewHolder(itemView);
                break;
            case VIEW_TYPE_OVER:
                // Create the view from respective row layout
                itemView = inflater.inflate(R.layout.fragment_over_completed, parent, false);
                viewHolder = new OverViewHolder(itemView);
                break;
            default:
                break;

        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's own view type, which came from getItemViewType for this position,
     * so the cast matches the entry's class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == VIEW_TYPE_COMMENTARY) {
            bindCommentary((CommentaryViewHolder) holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_OVER) {
            bindOver((OverViewHolder) holder, position);
        }
    }

    /**
     * Keeps the views of one commentary row, looked up once when the holder is created so that
     * binding does not search the layout again.
     */
    public class CommentaryViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView overDetail, commentary, wicketCommentary;
        ImageView fourIcon, sixIcon, wicketIcon;
        FrameLayout highlights;

        CommentaryViewHolder(View convertView) {
            super(convertView);
            overDetail = (TextView) convertView
                    .findViewById(R.id.overDetail);
            commentary = (TextView) convertView
                    .findViewById(R.id.commentary);
            wicketCommentary = (TextView) convertView
                    .findViewById(R.id.wicketCommentary);
            highlights = (FrameLayout) convertView
                    .findViewById(R.id.highlights);
            fourIcon = (ImageView) convertView
                    .findViewById(R.id.fourIcon);
            sixIcon = (ImageView) convertView
                    .findViewById(R.id.sixIcon);
            wicketIcon = convertView.findViewById(R.id.wicketIcon);
        }

        @Override
        public void onClick(View arg0) {

        }
    }

    /**
     * Keeps the views of one over-summary row: over header, batting team score, both batsmen and
     * the bowler.
     */
    public class OverViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        TextView overNumber, pastOverDetail, runsInOver;
        TextView battingTeamName, battingScore, batsman1Name, batsman1Score;
        TextView batsman2Name, batsman2Score, bowlerName, bowlerStats;

        OverViewHolder(View convertView) {
            super(convertView);

            overNumber = convertView.findViewById(R.id.overNumber);
            pastOverDetail = convertView.findViewById(R.id.pastOverDetail);
            runsInOver = convertView.findViewById(R.id.runsInOver);

            battingTeamName = convertView.findViewById(R.id.battingTeamName);
            battingScore = convertView.findViewById(R.id.battingScore);

            batsman1Name = convertView.findViewById(R.id.batsman1Name);
            batsman1Score = convertView.findViewById(R.id.batsman1Score);

            batsman2Name = convertView.findViewById(R.id.batsman2Name);
            batsman2Score = convertView.findViewById(R.id.batsman2Score);

            bowlerName = convertView.findViewById(R.id.bowlerName);
            bowlerStats = convertView.findViewById(R.id.bowlerStats);
        }

        @Override
        public void onClick(View v) {

        }

    }
}
