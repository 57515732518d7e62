/*
 * Sets which tournament menu items are visible once the status response arrives. It reads
 * TOURNAMENT_COMPLETED, AWARD_ISSUED and IS_MATCHES from XSCData as text and shows or hides the
 * awards and edit-fixture items of the popup menu. The fixture type of the fragment's details
 * decides the knockout cases. Messages and errors are ignored, so the menu then keeps its current
 * state.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Callback to check tournament status and update menu */
class TournamentStatusMenuCallback implements ResponseListener {
  final TournamentManageFrag fragment;
  final PopupMenu menuHost;

  TournamentStatusMenuCallback(TournamentManageFrag fragment, PopupMenu menuHost) {
    this.fragment = fragment;
    this.menuHost = menuHost;
  }

  @Override
  public void onMessage(String m) {}

  @Override
  public void onSuccess(JSONObject response) {
    try {
      JSONObject tournamentData = response.getJSONObject("XSCData");
      // Flags are compared as the text "true" or "false"; any other value matches no branch and
      // the menu stays unchanged. Not completed and no award: awards are hidden, and fixture
      // editing is hidden too when matches exist.
      if ("false".equals("" + tournamentData.getString("TOURNAMENT_COMPLETED"))
          && "false".equals("" + tournamentData.getString("AWARD_ISSUED"))) {
        menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
        if ("true".equals(tournamentData.getString("IS_MATCHES"))) {
          menuHost.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
        }
      } else if ("true".equals("" + tournamentData.getString("TOURNAMENT_COMPLETED"))
          && "false".equals("" + tournamentData.getString("AWARD_ISSUED"))) {
        menuHost.getMenu().findItem(R.id.choose_awards).setVisible(true);
        menuHost.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
      } else if ("true".equals("" + tournamentData.getString("TOURNAMENT_COMPLETED"))
          && "true".equals("" + tournamentData.getString("AWARD_ISSUED"))) {
        menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
        menuHost.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
      } else if ("false".equals("" + tournamentData.getString("TOURNAMENT_COMPLETED"))
          && "true".equals("" + tournamentData.getString("AWARD_ISSUED"))
          && "false".equals("" + tournamentData.getString("IS_MATCHES"))) {
        // The fixture type is compared ignoring case, so "knockout" also matches.
        if (fragment.details.getFixtureType().equalsIgnoreCase("KnockOut")) {
          menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
          menuHost.getMenu().findItem(R.id.edit_fixture_account).setVisible(true);
        } else {
          menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
        }
      } else if ("false".equals("" + tournamentData.getString("TOURNAMENT_COMPLETED"))
          && "true".equals("" + tournamentData.getString("AWARD_ISSUED"))
          && "true".equals("" + tournamentData.getString("IS_MATCHES"))) {
        if (fragment.details.getFixtureType().equalsIgnoreCase("KnockOut")) {
          menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
          menuHost.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
        } else {
          menuHost.getMenu().findItem(R.id.choose_awards).setVisible(false);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String m) {}
}
