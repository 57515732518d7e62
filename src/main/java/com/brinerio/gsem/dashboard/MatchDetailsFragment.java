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

/**
 * Bottom-sheet dialog that lists venue matches horizontally, loading them as soon as the dialog is
 * built.
 */
public class MatchDetailsFragment extends android.support.design.widget.C {
    public interface MatchDetailsListener {

        void onDismissed();

        void onMatchSelected(int i, int j, int k);

        void onShown();
    }


    private int thirdParam;
    private String addressId;
    private String secondParam;
    private String fourthParam;
    int matchType;
    BottomMatchAdapter playersAdapter;
    ArrayList<MatchDetails> players;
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
        title = "match Details";
    }

    /**
     * Argument mapping: s becomes param1 (addressId), s1 param2, i param3, s2 param4 and j
     * MATCH_TYPE. Keys must match those read in c(Bundle).
     */
    public static MatchDetailsFragment newInstance(String s, String s1, int i, String s2, int j) {
        MatchDetailsFragment fragment = new MatchDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", s);
        bundle.putString("param2", s1);
        bundle.putInt("param3", i);
        bundle.putString("param4", s2);
        bundle.putInt("MATCH_TYPE", j);
        fragment.n(bundle);
        return fragment;
    }

    private void showLoading(boolean loading) {
        // Starts as GONE (8) and becomes VISIBLE (0) only while loading.
        int visibility = 8;
        if (loading) {
            // Hiding the message and count row happens only when loading starts; nothing here
            // shows them again.
            txtMsg.setVisibility(8);
            matchCountLay.setVisibility(8);
            progressBar.requestFocus();
            // Needs sheetBehavior, so it must not run before o(Bundle) assigns it.
            sheetBehavior.c(3);
        }
        ProgressBar progressbar = progressBar;
        if (loading) {
            visibility = 0;
        }
        progressbar.setVisibility(visibility);
    }

    private void loadVenueItems(int i) {
        showLoading(true);
        String typeName = "OPEN-MATCH";
        // Only defaultPageSize gives OPEN-MATCH. Any other value, including 0 from missing
        // arguments, gives FIXED-MATCH.
        if (i != AppConstants.defaultPageSize) {
            typeName = "FIXED-MATCH";
        }
        // Builds e.g. {"DEVICE_KEY":"k","TYPE":"FIXED-MATCH","ADDRESS_ID":"42"} for addressId
        // "42".
        String body = (new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append("{\"DEVICE_KEY\":\"").append(AppHelper.getDeviceKey(O())).append("\"").toString()).append(",\"TYPE\":\"").append(typeName).append("\"").toString()).append(",\"ADDRESS_ID\":\"").append(addressId).append("\"").toString()).append("}").toString();
        // The handler receives typeName so it knows which list was requested.
        AppHelper.sendRequest("Map", "venue-items", body, title, V(), new MatchListResponseHandler(this, typeName));
    }

    final void showToast(String errorMsg) {
        Toast.makeText(V(), errorMsg, 0).show();
    }

    @Override
    public void Ca() {
        super.Ca();
        // Clearing the listener here is why onDismiss checks it for null.
        listener = null;
    }

    @Override
    public void Ea() {
        super.Ea();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The host context must implement MatchDetailsListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof MatchDetailsListener) {
            listener = (MatchDetailsListener) context;
            return;
        } else {
            throw new RuntimeException((new StringBuilder()).append(context.toString()).append(" must implement LiveScoreDialogInterface").toString());
        }
    }

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
        // When T() returns null, the fields keep their defaults: null strings and 0 ints.
        if (T() != null) {
            addressId = T().getString("param1");
            secondParam = T().getString("param2");
            thirdParam = T().getInt("param3");
            fourthParam = T().getString("param4");
            matchType = T().getInt("MATCH_TYPE");
        }
    }

    @Override
    public Dialog o(Bundle bundle) {
        android.support.design.widget.B dialog = (android.support.design.widget.B) super.o(bundle);
        View view = View.inflate(V(), com.brinerio.dya.R.layout.fragment_match_details, null);
        // Bound fields stay null until this call, so it must come before any view is used.
        ButterKnife.bind(this, view);
        // The adapter keeps this list, so the list must exist before the adapter is built.
        players = new ArrayList();
        playersAdapter = new BottomMatchAdapter(V(), players, new MatchListClickHandler(this));
        // Orientation 0 is HORIZONTAL.
        LinearLayoutManager layoutManager = new LinearLayoutManager(V(), 0, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(playersAdapter);
        (new android.support.v7.widget.wa()).a(recyclerView);
        playersAdapter.c();
        dialog.setContentView(view);
        ((View)view.getParent()).setBackgroundColor(ha().getColor(17170445));
        // The parent exists only after setContentView, and loadVenueItems needs sheetBehavior, so
        // this step must stay between them.
        sheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        Window window = dialog.getWindow();
        if (window != null)
            window.clearFlags(2);
        loadVenueItems(matchType);
        // Relies on the listener set in a(Context).
        listener.onShown();
        AppHelper.trackScreen(O().getApplication(), "Match Bottomsheet");
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        super.onDismiss(dialoginterface);
        // The listener may already have been cleared in Ca().
        if (listener != null)
            listener.onDismissed();
    }


}
