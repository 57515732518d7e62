package com.brinerio.gsem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.C;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

/**
 * Bottom sheet with a start-streaming button. Its host must implement Listener, or attaching
 * fails.
 */
public class LiveStreamBottomSheet extends C {
    private String firstParam;
    private String secondParam;
    private Listener listener;

    ImageView startStreaming;
    private BottomSheetBehavior behavior;

    public LiveStreamBottomSheet() {
    }

    public static LiveStreamBottomSheet newInstance(String firstParam, String secondParam) {
        LiveStreamBottomSheet fragment = new LiveStreamBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("param1", firstParam);
        bundle.putString("param2", secondParam);
        fragment.n(bundle);
        return fragment;
    }

    @Override
    public void Ca() {
        super.Ca();
        listener = null;
    }

    void startStreaming() {
        Sa();
    }

    /**
     * "yes" runs Sa(). "no" has a null listener, so it only closes the dialog.
     */
    void showExitDialog() {
        new AlertDialog.Builder(V())
                .setTitle("Exit?")
                .setMessage("Are you sure want to exit?")
                .setPositiveButton("yes", (dialog1, which) -> Sa())
                .setNegativeButton("no", null).show();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A host context without Listener throws RuntimeException here, stopping the sheet at
        // attach time.
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            firstParam = T().getString("param1");
            secondParam = T().getString("param2");
        }
        // Logs this screen name each time c runs, after the arguments are read.
        AppHelper.logScreen(O(), "Live Stream BottomSheet");
    }

    @Override
    public Dialog o(Bundle savedInstanceState) {
        LiveStreamSheetDialog dialog = new LiveStreamSheetDialog(this, O(), Ua());
        View contentView = View.inflate(V(), R.layout.fragment_live_stream_bottom_sheet, null);
        ButterKnife.a(this, contentView);
        // Must come before the next two statements. They act on contentView's parent, which exists
        // only once the view is placed in the dialog.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ha().getColor(android.R.color.transparent));
        behavior = BottomSheetBehavior.b((View) contentView.getParent());
        dialog.getWindow();
        return dialog;
    }

    public interface Listener {

    }
}
