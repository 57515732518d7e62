/*
 * Lists the balls of the current over, one row per ScoreModel, with the latest ball most opaque
 * and, when undo is enabled, an undo control on the last row. The constructor immediately requests
 * the match's scorecard settings. Tapping the last row asks for confirmation before the confirm
 * listener takes over, and undoBall posts the undo-ball request, whose result goes to
 * UndoRequestListener. onBindViewHolder builds the run text from the model's flag and offset, and
 * the extras text from its label and tag.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentOverAdapter extends RecyclerView.Adapter<CurrentOverAdapter.MyViewHolder> {
    List<ScoreModel> overBalls;
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
    private Context context;
    /**
     * isFreeHit makes the wide label subtract one run; see onBindViewHolder.
     */
    boolean isHighlighted, isCompleted, isFreeHit, isSelected;
    private String matchId;
    private boolean undoEnabled = false;
    private int selectedPosition = -1;
    private boolean isExpanded = false;
    UndoListener undoListener;

    public CurrentOverAdapter(Context context, List<ScoreModel> overBalls
            , String matchId, boolean undoEnabled, final UndoListener undoListener) {
        this.context = context;
        this.overBalls = overBalls;
        this.matchId = matchId;
        this.undoEnabled = undoEnabled;
        this.undoListener = undoListener;
        // Sends a network request on every adapter construction, before any rows are bound.
        fetchSettings();
    }

    private void fetchSettings() {
        String params = "";
        try {
            JSONObject json = new JSONObject();
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            json.put("MATCH_ID", matchId);
            params = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchScore", "get-scorecard-settings", params, "UserActivity"
                , context, new ScorecardSettingsCallback(this));
    }

    /**
     * Posts undo-ball with the device key and match id. A failure while building json is
     * swallowed, and the request goes out with whatever fields were set.
     */
    final void undoBall() {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            json.put("MATCH_ID", matchId);
        } catch (Exception e) {
        }

        AppHelper.callApi("MatchScore", "undo-ball", json.toString(), "undo", context, new UndoRequestListener(this));
    }


    @Override
    public int getItemCount() {
        return overBalls.size();
    }

    @Override
    public CurrentOverAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_over_ball_bc, parent, false);
        CurrentOverAdapter.MyViewHolder viewHolder = new CurrentOverAdapter.MyViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CurrentOverAdapter.MyViewHolder holder, int position) {


        ScoreModel model = overBalls.get(position);
        holder.currentOver.setText(String.valueOf(model.getRatio()));
        // Example: with 3 balls, positions 0, 1 and 2 get alpha 0.25, 0.5 and 0.75, so older balls
        // fade and none reaches full opacity.
        float alpha = (position + 1) / (getItemCount() + 1.0f);
        holder.layoutAlpha.setAlpha(alpha);
        // Both texts are cleared first because holders are recycled, and the early return below
        // would otherwise keep a previous ball's extras.
        holder.runforOver.setText("");
        holder.extrasInfo.setText("");
        if (model.isFlag()) {
            // A flagged ball with offset 2 shows "2 + W"; with offset 0 it shows just "W".
            String ball =  model.getOffset() > 0 ? model.getOffset() + " + W" : "W";
            holder.runforOver.setText(ball);
        } else {
            holder.runforOver.setText(String.valueOf(model.getOffset()));
        }
        // The undo control appears only on the last row, and only when undo is enabled.
        if (!undoEnabled || position != overBalls.size() - 1) {
            holder.undoBall.setVisibility(View.GONE);
        } else {
            holder.undoBall.setVisibility(View.VISIBLE);
        }
        if (model.getTag().isEmpty()) {
            if (model.getLabel().isEmpty()) {
                return;
            }
            switch (model.getLabel()) {
                case "wd": {
                    String label = "";
                    if (isFreeHit) {
                        // Example: value 3 shows "wd+2" during a free hit and "wd+3" otherwise;
                        // value 0 shows plain "wd".
                        label = model.getValue() - 1 > 0 ? "+" + (model.getValue() - 1) : "";
                    } else {
                        label = model.getValue() > 0 ? "+" + model.getValue() : "";
                    }
                    holder.extrasInfo.setText("" + model.getLabel() + label);
                    break;
                }

                case "nb": {
                    String runs = "";
                    // Uses count, not value or offset; count 2 shows "nb+2".
                    runs = model.getCount() > 0 ? "+" + model.getCount() : "";
                    holder.extrasInfo.setText("" + model.getLabel() + runs);
                    break;
                }


                case "b":
                case "lb": {
                    String runs = "";
                    // Offset 4 shows "4 b"; offset 0 leaves a leading space, " b".
                    runs = model.getOffset() > 0 ? "" + model.getOffset() : "";
                    holder.extrasInfo.setText("" + runs + " " + model.getLabel());
                    break;
                }
                default: {

                }
            }
        } else {
            switch (model.getTag()) {

                case "b":
                case "lb": {
                    // Example: label "nb", index 1 and tag "lb" show "nb+1lb".
                    holder.extrasInfo.setText("" + model.getLabel() + "+" + model.getIndex() + model.getTag());
                    break;
                }
                default: {

                }
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        /**
         * Explicit handle on the outer adapter for listeners built from this holder.
         */
        final CurrentOverAdapter adapter = CurrentOverAdapter.this;

        LinearLayout layoutAlpha;
        TextView currentOver;
        TextView extrasInfo;
        TextView runforOver;
        FrameLayout undoBall;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // Matches the visibility rule in onBindViewHolder, so only the last ball in undo mode
            // opens the confirm dialog; the no button just dismisses it.
            if (undoEnabled && pos == getItemCount() - 1) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setTitle("Undo");
                adb.setMessage("Are you sure to undo?");
                adb.setPositiveButton(android.R.string.yes, new CurrentOverConfirmListener(this));
                adb.setNegativeButton(android.R.string.no, null);
                adb.show();
            }
        }



    }

    interface UndoListener {
        void onUndo();
    }

}
