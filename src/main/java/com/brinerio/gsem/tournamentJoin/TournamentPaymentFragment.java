/*
 * Shows the entry fee for the tournament join flow and sends the next step to the parent fragment.
 * onCreate() reads the tournament id, the team id and the fee from the arguments. onCreateView()
 * binds the views, casts the parent fragment to PaymentCallback and turns an empty fee into
 * "0.00". onClickNext() picks the free or the paid callback by comparing the fee text, and it
 * blocks repeat taps for five seconds.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentPaymentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    CircleImageView tournamentPaynmentImage;
    TextView txtTmPayment;
    TextView txtTmProceed;


    private String tournamentId;
    private String teamId;
    private String entryFee;
    SharedPreferences prefs;
    FrameLayout frameTmPaynment;
    private PaymentCallback listener;
    private Unbinder unbinder;

    /**
     * The second argument is stored under ARG_PARAM2 and read back into teamId. The third argument
     * is stored under ARG_PARAM3 and becomes entryFee.
     */
    public static TournamentPaymentFragment newInstance(String param1, String party, String param2) {
        TournamentPaymentFragment fragment = new TournamentPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, party);
        args.putString(ARG_PARAM3, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public String defaultAmount = "3500";
    String paymentLabel = "", paymentNote = "";


    /**
     * Receives the parent fragment. If that parent does not implement PaymentCallback, the
     * ClassCastException is rethrown with its description. A null parent casts cleanly to a null
     * listener, and then taps call nothing.
     */
    private void attachListener(Fragment context) {
        try {
            listener = (PaymentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means a tap that arrives after detach reaches no parent.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding sets the view fields to null. The delayed re-enable in onClickNext()
            // checks for that.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_tournament_paynment, container, false);
        unbinder = ButterKnife.bind(this, root);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        attachListener(getParentFragment());
        AppHelper.sendUserActivity(getContext(), "TOURNAMENT PAYMENT CASH", "11");
        // Null, empty or "null" text becomes "0.00", which onClickNext() treats as free. A fee
        // such as "0" stays as it is and takes the paid path.
        if (entryFee == null || entryFee.equals("") || entryFee.equals("null"))
            entryFee = "0.00";
        txtTmPayment.setText(entryFee);

        AppHelper.trackScreen(getActivity(), "Tournament Payment");
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_PARAM1);
            teamId = getArguments().getString(ARG_PARAM2);
            entryFee = getArguments().getString(ARG_PARAM3);
        }
    }

    /**
     * entryFee is never null here because onCreateView() fills it. The comparison is with the
     * exact string, so "0.00" is free, while "0" or "0.0" call onPaymentRequested().
     */
    public void onClickNext() {
        // Disabling the frame blocks a second tap from sending the same free or paid request
        // twice.
        frameTmPaynment.setEnabled(false);

        {
            if (entryFee.equals("0.00")) {
                if (listener != null) {
                    listener.onFreeEntryConfirmed(tournamentId, teamId);
                }
            } else {
                if (listener != null) {
                    listener.onPaymentRequested(tournamentId, teamId, entryFee);
                }
            }

        }
        // The Handler uses the current thread's Looper, here the main thread. It turns the frame
        // back on after 5000 ms. The null check covers a view destroyed in the meantime.
        new Handler().postDelayed(() -> {

            try {
                if (frameTmPaynment != null)
                    frameTmPaynment.setEnabled(true);
            } catch (Exception e) {
                Log.e("Error", e.toString());
            }
        }, 5000);
    }

    /**
     * TournamentJoinParentFragment implements this. A free fee goes to onFreeEntryConfirmed() and
     * any other fee to onPaymentRequested().
     */
    public interface PaymentCallback {

        void onFreeEntryConfirmed(String tournamentId, String teamId);

        void onPaymentRequested(String tournamentId, String teamId, String entryFee);
    }

}
