/*
 * Bottom sheet dialog fragment whose host must implement Listener, or onAttach throws. newInstance
 * stores two strings as arguments, and onCreate reads them back before logging the screen.
 * onCreateDialog builds a LiveStreamSheetDialog, inflates and binds the content view, makes the
 * sheet container transparent and keeps its BottomSheetBehavior. Tapping the start-streaming view
 * calls startStreaming through the binding, and that closes the sheet. showExitDialog asks before
 * closing.
 */
package com.brinerio.gsem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class LiveStreamBottomSheet extends BottomSheetDialogFragment {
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
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Only dismisses the sheet; no streaming work happens here.
     */
    void startStreaming() {
        dismiss();
    }

    /**
     * "yes" runs dismiss(). "no" has a null listener, so it only closes the dialog.
     */
    void showExitDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("Exit?")
                .setMessage("Are you sure want to exit?")
                .setPositiveButton("yes", (dialog1, which) -> dismiss())
                .setNegativeButton("no", null).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            // Fails at attach time, so a host without Listener is caught before the sheet is used.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
        // Logs this screen name each time onCreate runs, after the arguments are read.
        AppHelper.trackScreen(getActivity(), "Live Stream BottomSheet");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LiveStreamSheetDialog dialog = new LiveStreamSheetDialog(this, getActivity(), getTheme());
        View contentView = View.inflate(getContext(), R.layout.fragment_live_stream_bottom_sheet, null);
        // Binding here, not in onCreateView, fills startStreaming and its click listener from the
        // dialog's own content view.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Taken from the same container whose background was just cleared, which is the view the
        // bottom sheet behavior is attached to.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        dialog.getWindow();
        return dialog;
    }

    public interface Listener {

    }
}
