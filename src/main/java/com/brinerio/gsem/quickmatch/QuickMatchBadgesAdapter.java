/*
 * Renders each badge as an editable row with a checkbox, name, image, unit spinner and amount.
 * Binding rebuilds the spinner's choices from the badge's units JSON, removing duplicate ids, and
 * selects the badge's stored unit. Edits come back in three ways. A checkbox click toggles the
 * badge and calls OnBadgeChangedListener with its position. Amount text and spinner changes go to
 * BadgeAmountWatcher and BadgeUnitSelectionListener, which are given the holder and this adapter.
 * Whether rows can be edited follows the "sp_is_admin" preference, read each time a holder is
 * created.
 */
package com.brinerio.gsem.quickmatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickMatchBadgesAdapter extends RecyclerView.Adapter<QuickMatchBadgesAdapter.MyViewHolder> {

    /**
     * The same list object as the fragment's, so each side sees the other's changes.
     */
    List<QuickMatchBadge> badges;
    private Context context;
    private SharedPreferences prefs;

    private String canShow = "yes";
    private OnBadgeChangedListener listener;
    /**
     * Replaced with fresh lists on every bind, so they describe only the most recently bound row;
     * each spinner keeps its own list.
     */
    private List<BadgeUnit> periods;
    private List<String> periodIds;
    /**
     * Set from preferences in every MyViewHolder constructor and read in onBindViewHolder.
     */
    private boolean isAdmin = false;

    public QuickMatchBadgesAdapter(Context context, String canShow, ArrayList<QuickMatchBadge> badges, OnBadgeChangedListener listener) {
        this.context = context;
        this.badges = badges;
        this.listener = listener;
        this.canShow = canShow;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final QuickMatchBadge badge = badges.get(position);
        periods = new ArrayList<>();
        periodIds = new ArrayList<>();
        periods.clear();
        if (badge.getUnits() != null){
            for (int i = 0; i < badge.getUnits().length(); i++) {
                try {
                    JSONObject jsonObject = badge.getUnits().getJSONObject(i);
                    BadgeUnit badgeUnit = new BadgeUnit(jsonObject);

                    // The first occurrence of an id wins. Example: unit ids 1, 2, 1 give the
                    // choices [1, 2].
                    if (!periodIds.contains(badgeUnit.getUnitId())){
                        periodIds.add(badgeUnit.getUnitId());
                        periods.add(badgeUnit);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // The cast requires the adapter to be built with an Activity context; otherwise binding
        // throws ClassCastException.
        UnitSpinnerAdapter adapter =
                new UnitSpinnerAdapter((Activity) context,
                        android.R.layout.simple_spinner_item,
                        periods);
        holder.amountPeriod.setAdapter(adapter);
        // Example: a stored unit "2" with choices [1, 2] selects index 1. If nothing matches,
        // setSelection is not called and no explicit selection is made.
        for (int i = 0; i < periods.size(); i++) {
            if (periods.get(i).getUnitId().equals(badge.getSelectedUnitId())){
                holder.amountPeriod.setSelection(i);
                break;
            }
        }

        // Both states are set on every bind because holders are reused for other badges.
        if (badge.isSelected()){
            holder.boxSelect.setChecked(true);
        }else {
            holder.boxSelect.setChecked(false);
        }
        // With a null URL, no image load is started.
        if (badge.getImageUrl() != null) {
            // the last argument is the placeholder drawable
            AppHelper.loadImageWithPlaceholder(this.context, holder.badgeImage, badge.getImageUrl(), R.drawable.placeholder_player);
        }
        holder.badgeName.setText(badge.getBadgeName());
        // An empty amount clears the amount view, since holders are reused across rows.
        if (!badge.getAmount().isEmpty()) {
            holder.badgeAmount.setText(badge.getAmount());
        } else {
            holder.badgeAmount.setText("");
        }

        // Non-admins get all four controls disabled and unclickable, and admins get them enabled.
        // Both branches set every control, since a reused holder may have been left in either
        // state.
        if (!isAdmin){
            holder.showBadeDetails.setEnabled(false);
            holder.boxSelect.setEnabled(false);
            holder.amountPeriod.setEnabled(false);
            holder.badgeAmount.setEnabled(false);

            holder.showBadeDetails.setClickable(false);
            holder.boxSelect.setClickable(false);
            holder.amountPeriod.setClickable(false);
            holder.badgeAmount.setClickable(false);
        }else {
            holder.showBadeDetails.setEnabled(true);
            holder.boxSelect.setEnabled(true);
            holder.amountPeriod.setEnabled(true);
            holder.badgeAmount.setEnabled(true);

            holder.showBadeDetails.setClickable(true);
            holder.boxSelect.setClickable(true);
            holder.amountPeriod.setClickable(true);
            holder.badgeAmount.setClickable(true);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_match_badges_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox boxSelect;
        TextView badgeName;
        CircleImageView badgeImage;
        Spinner amountPeriod;
        TextView badgeAmount;
        LinearLayout showBadeDetails;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // prefs and isAdmin are adapter fields, so creating any holder refreshes the flag for
            // all later binds.
            prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            isAdmin = prefs.getBoolean("sp_is_admin", false);
            // Each holder gets its own watcher and selection listener, created once and reused
            // across binds.
            badgeAmount.addTextChangedListener(new BadgeAmountWatcher(this,QuickMatchBadgesAdapter.this));
            amountPeriod.setOnItemSelectedListener(new BadgeUnitSelectionListener(this,QuickMatchBadgesAdapter.this));
            boxSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so a recycled holder acts on the row it currently shows.
            int position = getAdapterPosition();
            if (boxSelect == view) {
                QuickMatchBadge badge = badges.get(position);
                // The shared badge is changed in place before the listener stores it back and
                // redraws its row.
                badge.setSelected(!badge.isSelected());
                listener.onBadgeChanged(position, badge);
            }
        }
    }

    public interface OnBadgeChangedListener {
        void onBadgeChanged(int position, QuickMatchBadge badge);
    }
}
