/*
 * Shows the failure screen of the tournament join flow with a fixed "Something Went Wrong" message
 * and a "TRY AGAIN" button, and logs the screen and a user activity. On the button, it asks the
 * parent fragment to retry or proceed, depending on the payment_result_status argument.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentWrongFragment extends android.support.v4.app.Fragment  {
    @BindView(R.id.txtTmNext)
    TextView txtTmNext;

    @BindView(R.id.txtTmWrong)
    TextView txtTmWrong;

    SharedPreferences prefs;

    @BindView(R.id.tournamentWrongImage)
    CircleImageView TournamentWrongImage;
    private WrongFragmentListener listener;

    private String paymentMessage;
    private int paymentStatus;
    public TournamentWrongFragment() {
        // Required empty public constructor
    }

    /**
     * The parent fragment must implement WrongFragmentListener, or the rethrown ClassCastException
     * names it; a null parent leaves listener null.
     */
    private void attachListener(android.support.v4.app.Fragment frag) {
        try {
            listener = (WrongFragmentListener) frag;
        } catch (ClassCastException e) {
            throw new ClassCastException(frag.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, which is why onClickNext checks it for null before each call.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tournament_wrong, container, false);
        ButterKnife.bind(TournamentWrongFragment.this, v);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        attachListener(getParentFragment());
        if (getArguments() != null) {
            // A bundle without payment_result_status yields 3, which retries; with no arguments at
            // all, paymentStatus stays 0, which proceeds.
            paymentMessage = getArguments().getString("payment message", ":");
            paymentStatus = getArguments().getInt("payment_result_status",3);
        }
        // These texts are set the same way whatever the payment arguments hold.
        txtTmWrong.setText("Something Went Wrong");
        txtTmNext.setText("TRY AGAIN");
        AppHelper.trackScreen(getActivity(),"Tournament Wrong");

        AppHelper.sendUserActivity(getContext(), "TOURNAMENT PAYNMENT CASH", "11");
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.txtTmNext)
    public void onClickNext() {
        // Statuses 2 and 3 retry, and any other value proceeds; for example, 1 calls
        // onProceedRequested.
        if (paymentStatus == 2 || paymentStatus== 3) {
            if (listener != null) {
                listener.onRetryRequested();
            }
        } else {
            if (listener != null)  {
                listener.onProceedRequested();
            }
        }
    }

    public interface WrongFragmentListener {
        void onRetryRequested();
        void onProceedRequested();
    }
}
