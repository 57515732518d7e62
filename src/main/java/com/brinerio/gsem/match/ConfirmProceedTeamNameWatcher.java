/*
 * Keeps the team image in step with the typed team name: on each text change it compares the
 * trimmed input, ignoring case, with every suggestion held by the host fragment, and loads the
 * image of each suggestion that matches.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class ConfirmProceedTeamNameWatcher implements TextWatcher {
    final ConfirmProceedFrag host;

    ConfirmProceedTeamNameWatcher(ConfirmProceedFrag host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // There is no early exit, so when several suggestions match, an image load is started for
        // each one and the last match's load is started last.
        for (int j = 0; j < host.teamSuggestions.size(); j++) {
            if (host.teamSuggestions.get(j).getTeamName().equalsIgnoreCase(host.teamNameInput.getText().toString().trim())) {
                String profileImageUrl = host.teamSuggestions.get(j).getImageUrl();
                AppHelper.loadImageWithPlaceholder(host.getActivity(), host.teamImage, profileImageUrl, R.drawable.no_team_image_icon_blue);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
