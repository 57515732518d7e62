/*
 * Shows a batting scorecard in a RecyclerView from a list of ScoreSettings, using a layout that
 * adds a player picture to each batsman row. onCreateViewHolder inflates batting_score_card_bc,
 * and the holder binds its views through ButterKnife. onBindViewHolder then shows either the
 * heading block or one batsman's figures, colours and striker icons. Tapping a non-striker icon
 * recounts the score rows and, when there are exactly two, opens a confirmation dialog whose yes
 * button passes two batsman ids to ScoreActivity.changeStriker.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BattingScoreAdapterNew extends RecyclerView.Adapter<BattingScoreAdapterNew.MyViewHolder> {
    private Context context;
    /**
     * When true, score rows not marked striker show the non-striker icon, and tapping that icon can
     * open the change-striker dialog.
     */
    boolean hasNonStriker;
    /**
     * Incremented once for every score row bound and recounted from the items on a non-striker
     * tap; the tap acts only while it equals 2.
     */
    int visibleRowCount = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headingPart;
        LinearLayout scorePart;
        TextView batsManName;
        ImageView striker;
        TextView totalRuns;
        TextView totalBalls;
        TextView totalFour;
        TextView totalSix;
        TextView strikeRate;
        TextView batsManHowOut;
        ImageView nonStriker;
        CircleImageView imgPlayer;

        View itemView;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind creates the matching _ViewBinding, which assigns every widget field
            // from this row view; the fields are null until it runs.
            ButterKnife.bind(this, view);
            itemView = view;

        }

    }

    private List<ScoreSettings> items;

    public BattingScoreAdapterNew(Context context, List<ScoreSettings> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Asks for confirmation, then passes two getBatsmanId values to ScoreActivity. The context must
     * be a ScoreActivity, or the cast throws ClassCastException.
     */
    private void showChangeStrikerDialog(final int position) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("Change Striker")
                .setMessage("Are you sure?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    int batsmanTwo, batsmanThree;
                    // Row 2 pairs itself with row 1; any other row pairs itself with row 2.
                    // Example: position 1 gives (batsmanId of row 1, batsmanId of row 2). The list needs
                    // at least three items, or get(2) throws.
                    if (position == 2) {
                        batsmanTwo = items.get(2).getBatsmanId();
                        batsmanThree = items.get(1).getBatsmanId();
                    } else {
                        batsmanTwo = items.get(position).getBatsmanId();
                        batsmanThree = items.get(2).getBatsmanId();
                    }
                    ((ScoreActivity) context).changeStriker(batsmanTwo, batsmanThree);
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Counts the items whose isHeading is false. For [heading, batsman, batsman] it returns 2, the
     * only count at which a non-striker tap opens the dialog.
     */
    private int countScoreRows() {
        int count = 0;
        for (ScoreSettings item : items) {
            if (!item.isHeading()) ++count;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ScoreSettings scoresum = items.get(position);


        if (scoresum.isHeading()) {
            holder.scorePart.setVisibility(View.GONE);
            holder.headingPart.setVisibility(View.VISIBLE);
        } else {
            // Binding counts this row, but a tap overwrites the count with countScoreRows before
            // testing it, so the tap does not depend on how many rows were bound.
            ++visibleRowCount;


            if (scoresum.isFlagM()) {
                holder.scorePart.setBackgroundColor(context.getResources().getColor(R.color.colorGrey));
            } else {
                holder.scorePart.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }

            // These run after the isFlagM colours so they win: position 1 always gets colorStriker
            // and position 2 gets colorGreydull, whatever isFlagM says. Other positions keep the
            // grey or white chosen above.
            if (position == 1) {
                holder.scorePart.setBackgroundColor(context.getResources().getColor(R.color.colorStriker));
            } else if (position == 2) {
                holder.scorePart.setBackgroundColor(context.getResources().getColor(R.color.colorGreydull));
            }


            // Both blocks are set on every bind because holders are recycled; a holder last used
            // for a heading would otherwise keep scorePart hidden.
            holder.scorePart.setVisibility(View.VISIBLE);
            holder.headingPart.setVisibility(View.GONE);


            // The striker icon follows isStriker either way. The non-striker icon appears only when
            // hasNonStriker is set and isStriker is false.
            if (hasNonStriker) {
                holder.nonStriker.setVisibility(scoresum.isStriker() ? View.GONE : View.VISIBLE);
                holder.striker.setVisibility(scoresum.isStriker() ? View.VISIBLE : View.GONE);
            } else {
                holder.striker.setVisibility(scoresum.isStriker() ? View.VISIBLE : View.GONE);
                holder.nonStriker.setVisibility(View.GONE);
            }
            holder.batsManName.setText(scoresum.getLabel());
            holder.totalRuns.setText(String.valueOf(scoresum.getRuns()));
            holder.totalBalls.setText(String.valueOf(scoresum.getBalls()));
            holder.totalFour.setText(String.valueOf(scoresum.getFours()));
            holder.totalSix.setText(String.valueOf(scoresum.getSixes()));
            holder.strikeRate.setText(String.valueOf(scoresum.getLevel()));
            holder.strikeRate.setText(String.valueOf(scoresum.getLevel()));

            // Each bind passes imgPlayer, this row's getName value and the placeholder_player
            // drawable to AppHelper.loadImageWithPlaceholder, so a recycled holder is handed the
            // current row's value rather than the previous one's.
            AppHelper.loadImageWithPlaceholder(context, holder.imgPlayer, scoresum.getName(), R.drawable.placeholder_player);
            // batsManHowOut takes its text from getImageUrl. When that is null the view is hidden,
            // so a recycled holder shows no text left from an earlier row.
            if (scoresum.getImageUrl() != null) {
                holder.batsManHowOut.setText(String.valueOf(scoresum.getImageUrl()));
                holder.batsManHowOut.setVisibility(View.VISIBLE);
            } else {
                holder.batsManHowOut.setVisibility(View.GONE);
            }

            // The listener keeps the position of this bind and is replaced on each rebind. Because
            // a GONE icon gets no taps, it can fire only on rows where hasNonStriker is set and
            // isStriker is false.
            holder.nonStriker.setOnClickListener(view -> {
                if (hasNonStriker) {
                    visibleRowCount = countScoreRows();
                    if (visibleRowCount == 2)
                        showChangeStrikerDialog(position);
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.batting_score_card_bc, parent, false);

        return new MyViewHolder(itemView);
    }
}
