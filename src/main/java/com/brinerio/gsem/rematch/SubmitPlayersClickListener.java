package com.brinerio.gsem.rematch;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.HashSet;

import org.json.JSONArray;

/**
 * Submits team B only when the selected count equals playerCountValue. Otherwise it shows a toast
 * saying whether there are too many or too few.
 */
class SubmitPlayersClickListener implements View.OnClickListener {
    final ReMatchChooseTeamBFragment fragment;

    SubmitPlayersClickListener(ReMatchChooseTeamBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // block repeated taps; the button is enabled again after 4 seconds
        this.fragment.nextBtn.setClickable(false);
        // The button becomes clickable again after 4 seconds on every path, including a successful
        // submit.
        new Handler().postDelayed(
                () -> {
                    try{
                        if (this.fragment.nextBtn !=null){
                            this.fragment.nextBtn.setClickable(true);
                        }
                    }catch (Exception e){
                        Log.e("Error",e.toString());
                    }
                }, 4000);

        // Players an earlier tap appended are taken out first, so a player deselected since then is
        // not submitted; the team B players selected now are appended, before the count check.
        this.fragment.playerListFromArgs.removeAll(this.fragment.teamBPlayers);
        for (int i = 0; i < this.fragment.teamBPlayers.size(); i++) {
            if (this.fragment.teamBPlayers.get(i).isSelected()) {
                this.fragment.playerListFromArgs.add(this.fragment.teamBPlayers.get(i));
            }
        }
        if (this.fragment.selectedCount == Integer.parseInt(this.fragment.playerCountValue)) {
            this.fragment.selectedTeamBPlayers.addAll(this.fragment.teamBPlayers);
            // Duplicates are judged by Player equality. The HashSet does not keep order, so the
            // first entry may not stay first.
            HashSet hashSet = new HashSet();
            hashSet.addAll(this.fragment.playerListFromArgs);
            this.fragment.playerListFromArgs.clear();
            this.fragment.playerListFromArgs.addAll(hashSet);
            JSONArray jsonArray = new JSONArray();
            for (int i2 = 0; i2 < this.fragment.playerListFromArgs.size(); i2++) {
                jsonArray.put(this.fragment.playerListFromArgs.get(i2).getPlayerId());
            }
            // The count excludes one entry, the player kept from the roster. For example, 6
            // entries report 5.
            this.fragment.listener.onPlayersLoaded(this.fragment.playerListFromArgs.size() - 1, jsonArray, this.fragment.searchText, this.fragment.playerListFromArgs, this.fragment.selectedPlayers);
            return;
        }
        // A selectedCount above the limit means too many players are picked.
        if (Integer.parseInt(this.fragment.playerCountValue) < this.fragment.selectedCount) {
            Toast.makeText(this.fragment.getActivity(), "Remove Extra Player", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
        }
    }
}
