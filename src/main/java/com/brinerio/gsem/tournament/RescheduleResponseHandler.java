/*
 * Handles the server reply to a reschedule query for a TournamentManageFrag. When the reply allows
 * rescheduling, it opens a TournamentRescheduleDialogFrag filled from that fragment's tournament
 * id, user role and details. Any other reply produces nothing.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class RescheduleResponseHandler implements ResponseListener {
    final TournamentManageFrag manageFragment;

    RescheduleResponseHandler(TournamentManageFrag manageFragment)
    {
        this.manageFragment = manageFragment;
    }
    @Override
    public void onSuccess(JSONObject response) {
        try {
            String xscStatus = response.getString("XSCStatus");
            // XSCData is read before the status check, so a reply without it throws and is only
            // printed, even when the status is not 0.
            JSONObject XSCData = response.getJSONObject("XSCData");
            if("0".equals(xscStatus))
            {
                // Both values are compared as text: the status must be the string 0 and
                // CAN_RESHEDULE must be the string true.
                if("true"
                        .equals(XSCData.getString("CAN_RESHEDULE")))
                {
                    TournamentRescheduleDialogFrag.newInstance(manageFragment.userRole,
                            manageFragment.tournamentId,
                            manageFragment.details.getName(),
                            manageFragment.details.getPlayersPerTeam(),manageFragment.details.getStartDate(),
                            manageFragment.details.getEndDate(),
                            manageFragment.details.getEntranceFee(),
                            manageFragment.details.getLastDateForEntry(),
                            new RescheduleCallback(this))
                            .show(manageFragment.getActivity()
                            .getSupportFragmentManager(), "hai");
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onMessage(String serverMsg) {

    }
}
