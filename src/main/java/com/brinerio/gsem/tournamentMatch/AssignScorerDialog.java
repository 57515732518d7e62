/*
 * Shows a dialog that can't be cancelled, listing a tournament's board members so one can be
 * picked as scorer. newInstance packs the scorer id, tournament id and match status into
 * arguments, and onCreate reads them back. onCreateDialog inflates the layout, prepares an empty
 * members list and a horizontal RecyclerView, then starts the board-member request.
 * BoardMembersCallback fills members and attaches the adapter when the response arrives, so the
 * list shows nothing until then. The host reference is held only between onAttach and onDetach.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignScorerDialog extends DialogFragment {
    /**
     * BoardMembersCallback overwrites userId, fullName and imageUrl for each member it parses, so
     * after a response they hold the last entry. scorerId is the current scorer, compared against
     * each member to decide whether it is listed.
     */
    int userId = 0, scorerId;
    String fullName = "", imageUrl = "";
    String selectedTeamName, selectedTeamImage, matchStatus;
    RecyclerView membersRecycler;
    /**
     * Created empty in onCreateDialog before the request starts; BoardMembersCallback appends to
     * it.
     */
    List<BoardMemberItem> members;
    /**
     * Null until BoardMembersCallback builds a ScorerAdapter from the response.
     */
    RecyclerView.Adapter membersAdapter;
    /**
     * Set only through setScorerListener; it is not restored from the arguments.
     */
    AssignScorerListener scorerListener;
    int selectedTeamId;
    private String tournamentId;

    /**
     * Passed to callApi alongside the request body.
     */
    private String title = "Assign Scorer";
    /**
     * Set in onAttach only when the context implements AssignScorerHost, and cleared in onDetach.
     */
    private AssignScorerHost host;
    TextView noScorerText, chooseText, headingText;

    /**
     * Builds a JSON body with the device key and tournament id and sends it to the
     * get-tournament-board-members action, with BoardMembersCallback receiving the reply. If
     * building the JSON throws, the stack trace is printed and the request still goes out with
     * membersRequest left as initialised.
     */
    private void fetchBoardMembers() {

        String membersRequest = "";
        try {
            JSONObject membersJson = new JSONObject();
            membersJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            membersJson.put("TOURNAMENT_ID", tournamentId);
            membersRequest = membersJson.toString();
        } catch (JSONException e) {

            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "get-tournament-board-members", membersRequest, title, getContext(), new BoardMembersCallback(this));

    }


    /**
     * The argument keys here must match the ones read back in onCreate. scorerId, tournamentId and
     * matchStatus are restored only from these arguments.
     */
    public static AssignScorerDialog newInstance(int scorerId, String tournamentId, String matchStatus) {

        AssignScorerDialog fragment = new AssignScorerDialog();
        Bundle bundle = new Bundle();

        bundle.putInt("scorer id", scorerId);
        bundle.putString("tournament id", tournamentId);
        bundle.putString("match status", matchStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Records the screen view, then defers to the default view creation; the visible content
        // comes from onCreateDialog.
        AppHelper.trackScreen(getActivity(), "Tournament Assign Scorer");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AssignScorerHost) {
            host = (AssignScorerHost) context;
        }
    }

    void setScorerListener(AssignScorerListener listener) {
        this.scorerListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, scorerId stays 0 and tournamentId and matchStatus stay null.
        if (getArguments() != null) {
            scorerId = getArguments().getInt("scorer id");
            tournamentId = getArguments().getString("tournament id");
            matchStatus = getArguments().getString("match status");
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder assignScorerBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because the AlertDialog supplies the container once setView is
        // called.
        final View alertView = inflater.inflate(R.layout.fragment_tournament_assign_scorer, null);
        membersRecycler = alertView.findViewById(R.id.chooseTeamRecycler);
        headingText = alertView.findViewById(R.id.assign_Scorer_Heading);
        chooseText = alertView.findViewById(R.id.choose);
        noScorerText = alertView.findViewById(R.id.no_Scorer);

        FrameLayout cancelButton = alertView.findViewById(R.id.close);
        // The close control and the choose text each get their own listener, both built around
        // this dialog.
        cancelButton.setOnClickListener(new ConfirmClickListener(this));

        chooseText.setOnClickListener(new ScorerConfirmListener(this));

        membersRecycler.setHasFixedSize(true);
        // Must exist before fetchBoardMembers runs, since the callback adds to this list.
        members = new ArrayList<BoardMemberItem>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        membersRecycler.setLayoutManager(linearLayoutManager);

        // The request starts before the view is bound and the dialog is built; results are applied
        // later through the callback.
        fetchBoardMembers();
        ButterKnife.bind(this, alertView);
        assignScorerBuilder.setView(alertView);
        // The dialog can't be dismissed with back or an outside touch, only through its own
        // controls.
        assignScorerBuilder.setCancelable(false);
        return assignScorerBuilder.create();
    }

    /**
     * Declares no methods; the host is detected only by the instanceof check in onAttach.
     */
    public interface AssignScorerHost {
    }

    public interface AssignScorerListener {

        /**
         * Receives the chosen member's user id, full name and image URL.
         */
        void onScorerAssigned(int id, String name, String url);
    }

}
