/*
 * Shows an editable list of tournament rules in a RecyclerView, one row per TournamentRule in the
 * list passed to the constructor. Each row's title goes into an EditText. Rows whose rule type is
 * "player" are locked; all other rows stay editable and show a remove button. The adapter does not
 * remove rows itself: a tap on the remove button hands the row's adapter position to the
 * OnRuleRemoveListener, which owns any change to the list. Each holder also attaches an
 * AwardTextWatcher built from that holder and this adapter.
 */
package com.brinerio.gsem.tournament;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brinerio.dya.R;

import java.util.List;

public class CustomRulesAdapter extends RecyclerView.Adapter<CustomRulesAdapter.RulesViewHolder> {

    private Context context;
    /**
     * This is the caller's list object itself, so getItemCount and binding see whatever the caller
     * has put in it.
     */
    List<TournamentRule> rules;
    private OnRuleRemoveListener removeListener;
    private String tournamentId = "";

    public CustomRulesAdapter(String tournamentId, Activity activity, List<TournamentRule> rules,
                              OnRuleRemoveListener removeListener) {
        this.context = activity;
        this.rules = rules;
        this.removeListener = removeListener;
        this.tournamentId = tournamentId;
    }


    @Override
    public int getItemCount() {
        return rules.size();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RulesViewHolder holder, int position) {
        // Every piece of row state is reset first because holders are reused. Without this, a
        // holder last bound to a "player" row would stay disabled, without backgrounds and without
        // its remove button.
        TournamentRule rule = rules.get(position);
        holder.rulesInput.setEnabled(true);
        holder.rulesInput.setBackground(holder.inputBackground);
        holder.underline.setBackground(holder.underlineBackground);
        holder.removeButton.setVisibility(View.VISIBLE);
        holder.rulesInput.setText(rule.getTitle());
        holder.rulesInput.setEnabled(true);
        // Example: a rule with type "player" gets a hidden remove button, a disabled input and no
        // input or underline background. A null, empty or any other type leaves the row as it was
        // reset above.
        if (rule.getRuleType() != null && !rule.getRuleType().isEmpty() && rule.getRuleType().equals("player")) {
            holder.removeButton.setVisibility(View.GONE);
            holder.rulesInput.setEnabled(false);
            holder.rulesInput.setBackgroundResource(0);
            holder.underline.setBackground(null);
        }
    }


    @Override
    public RulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_tournament_custom_rules, null);
        return new RulesViewHolder(v);
    }

    class RulesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        EditText rulesInput;
        ImageButton removeButton;
        LinearLayout underline;
        Drawable inputBackground;
        Drawable underlineBackground;

        public RulesViewHolder(View v) {
            super(v);
            rulesInput = v.findViewById(R.id.edtTmRules);
            removeButton = v.findViewById(R.id.btnRemoveRules);
            underline = v.findViewById(R.id.layoutUnderLine);
            // The original backgrounds are kept so that onBindViewHolder can restore them after a
            // "player" row has cleared them.
            inputBackground = rulesInput.getBackground();
            underlineBackground = underline.getBackground();
            removeButton.setOnClickListener(CustomRulesAdapter.RulesViewHolder.this);
            rulesInput.addTextChangedListener(new AwardTextWatcher(this, CustomRulesAdapter.this));
        }

        @Override
        public void onClick(View clickView) {
            int position = CustomRulesAdapter.RulesViewHolder.this.getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, for example while it is
            // being removed. The click is dropped rather than passing -1 to the listener.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (clickView.equals(CustomRulesAdapter.RulesViewHolder.this.removeButton)) {
                removeListener.onRemove(position);
            }
        }
    }

    public interface OnRuleRemoveListener {
        public void onRemove(int position);
    }
}
