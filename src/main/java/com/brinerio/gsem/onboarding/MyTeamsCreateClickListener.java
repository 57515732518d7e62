/*
 * Forwards a click on the bound view to the create-team callback of the listener held by the given
 * MyTeamsFragment.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

class MyTeamsCreateClickListener implements View.OnClickListener {
  private final MyTeamsFragment target;

  MyTeamsCreateClickListener(MyTeamsFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.listener.onCreateTeamClicked();
  }
}
