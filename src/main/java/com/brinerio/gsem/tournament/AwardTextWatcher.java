/*
 * Copies the text of a rules row's input into the matching rule of the CustomRulesAdapter as the
 * user types.
 */
package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

class AwardTextWatcher implements TextWatcher {
        final CustomRulesAdapter adapter;
        final CustomRulesAdapter.RulesViewHolder holder;

        AwardTextWatcher(CustomRulesAdapter.RulesViewHolder holder,
                         CustomRulesAdapter adapter)
        {
            this.holder = holder;
            this.adapter = adapter;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // On each change, the whole current text replaces the title. The row is found by the
            // holder's present adapter position, so a recycled holder writes to whichever rule it
            // shows now.
            adapter.rules.get(holder.getAdapterPosition()).setTitle(holder.rulesInput.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {


        }

    }
