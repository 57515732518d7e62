/*
 * Keeps an award's amount in step with the prize text field while the user types. The before and
 * after callbacks do nothing.
 */
package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

class AwardNameWatcher implements TextWatcher {

    final AwardsAdapter.AwardViewHolder holder;
    final AwardsAdapter adapter;

    AwardNameWatcher(AwardsAdapter.AwardViewHolder holder,
                     AwardsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the field's whole text on each keystroke at the holder's current adapter
        // position, so the award list holds the latest value rather than a change.
        adapter.awards.get(holder.getAdapterPosition())
                .setAmount(holder.prizeEdit.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) { }

}
