/*
 * A bottom sheet dialog that lists venue items for one address in a horizontal, snapping
 * RecyclerView. onAttach requires the host context to implement MatchDetailsListener, and onCreate
 * reads the arguments stored by newInstance. onCreateDialog inflates and binds the layout, builds
 * the adapter, then requests items through AppHelper.callApi with a MatchListResponseHandler. The
 * host is told onShown once the dialog is built and onDismissed when it closes, unless the
 * listener was cleared on detach.
 */
package com.brinerio.gsem.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.gsem.AppConstants;
import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchDetails;

import java.util.ArrayList;

public class MatchDetailsFragment extends android.support.design.widget.BottomSheetDialogFragment {
    public interface MatchDetailsListener {

        void onDismissed();

        void onMatchSelected(int matchId, int position, int requiredPlayers);

        void onShown();
    }


    private int thirdParam;
    private String addressId;
    private String secondParam;
    private String fourthParam;
    /**
     * Read from MATCH_TYPE in onCreate and passed to loadVenueItems, where it chooses the TYPE
     * sent in the request.
     */
    int matchType;
    BottomMatchAdapter playersAdapter;
    /**
     * Created empty in onCreateDialog(Bundle) just before the adapter is built over it.
     */
    ArrayList<MatchDetails> players;
    /**
     * Set in onAttach(Context) and set to null in onDetach(), so it is null outside that span.
     */
    MatchDetailsListener listener;
    TextView matchCount;
    LinearLayout matchCountLay;
    TextView matchCountText;
    private String title;
    private BottomSheetBehavior sheetBehavior;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView txtMsg;

    public MatchDetailsFragment() {
        // Passed to AppHelper.callApi as the title of every venue-items request.
        title = "match Details";
    }

    /**
     * Argument mapping: addressId becomes param1, address param2, i param3, s2 param4 and matchType
     * MATCH_TYPE. Keys must match those read in onCreate(Bundle).
     */
    public static MatchDetailsFragment newInstance(String addressId, String address, int i, String s2, int matchType) {
        MatchDetailsFragment fragment = new MatchDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", addressId);
        bundle.putString("param2", address);
        bundle.putInt("param3", i);
        bundle.putString("param4", s2);
        bundle.putInt("MATCH_TYPE", matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Calling with false only hides the progress bar; txtMsg and matchCountLay stay hidden until
     * other code shows them.
     */
    void showLoading(boolean loading) {
        // Starts as GONE and becomes VISIBLE only while loading.
        int visibility = View.GONE;
        if (loading) {
            txtMsg.setVisibility(View.GONE);
            matchCountLay.setVisibility(View.GONE);
            progressBar.requestFocus();
            // Needs sheetBehavior, so it must not run before onCreateDialog(Bundle) assigns it.
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (loading) {
            visibility = View.VISIBLE;
        }
        progressBar.setVisibility(visibility);
    }

    /**
     * Starts the loading state, then sends the venue-items request for addressId. A matchType
     * equal to AppConstants.defaultPageSize gives TYPE OPEN-MATCH, and any other value gives
     * FIXED-MATCH.
     */
    void loadVenueItems(int matchType) {
        showLoading(true);
        String typeName = "OPEN-MATCH";
        if (matchType != AppConstants.defaultPageSize) {
            typeName = "FIXED-MATCH";
        }
        // The JSON body is built as text, e.g. device key k, OPEN-MATCH and address 12 give
        // {"DEVICE_KEY":"k","TYPE":"OPEN-MATCH","ADDRESS_ID":"12"}; a null addressId is written as
        // the word null inside the quotes.
        String body = (new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append("{\"DEVICE_KEY\":\"").append(AppHelper.getDeviceKey(getActivity())).append("\"").toString()).append(",\"TYPE\":\"").append(typeName).append("\"").toString()).append(",\"ADDRESS_ID\":\"").append(addressId).append("\"").toString()).append("}").toString();
        // The handler gets the same typeName that was written into the body.
        AppHelper.callApi("Map", "venue-items", body, title, getContext(), new MatchListResponseHandler(this, typeName));
    }

    final void showToast(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Throws a RuntimeException when the host does not implement MatchDetailsListener, so the
     * sheet can only be attached to such a host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MatchDetailsListener) {
            listener = (MatchDetailsListener) context;
            return;
        } else {
            throw new RuntimeException((new StringBuilder()).append(context.toString()).append(" must implement LiveScoreDialogInterface").toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When getArguments() returns null, the fields keep their defaults: null strings and 0 ints.
        if (getArguments() != null) {
            addressId = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            thirdParam = getArguments().getInt("param3");
            fourthParam = getArguments().getString("param4");
            matchType = getArguments().getInt("MATCH_TYPE");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The cast depends on the superclass creating a BottomSheetDialog.
        android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) super.onCreateDialog(bundle);
        View view = View.inflate(getContext(), com.brinerio.dya.R.layout.fragment_match_details, null);
        ButterKnife.bind(this, view);
        players = new ArrayList();
        playersAdapter = new BottomMatchAdapter(getContext(), players, new MatchListClickHandler(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(playersAdapter);
        (new android.support.v7.widget.LinearSnapHelper()).attachToRecyclerView(recyclerView);
        playersAdapter.notifyDataSetChanged();
        dialog.setContentView(view);
        ((View)view.getParent()).setBackgroundColor(getResources().getColor(17170445));
        // The sheet container is the view's parent only after setContentView, so this lookup must
        // follow it, and it must precede loadVenueItems, whose showLoading(true) expands the sheet
        // through sheetBehavior.
        sheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        Window window = dialog.getWindow();
        if (window != null)
            window.clearFlags(2);
        // Runs after the views are bound and sheetBehavior is set, because showLoading uses both.
        loadVenueItems(matchType);
        // Relies on the listener set in onAttach(Context).
        listener.onShown();
        AppHelper.trackScreen(getActivity().getApplication(), "Match Bottomsheet");
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        super.onDismiss(dialoginterface);
        // The listener may already have been cleared in onDetach().
        if (listener != null)
            listener.onDismissed();
    }


}
