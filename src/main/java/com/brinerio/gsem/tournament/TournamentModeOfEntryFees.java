/*
 * Presents an online-or-cash choice for a tournament entry fee and reports the chosen mode to the
 * parent fragment. onCreateView casts the parent fragment to PaymentModeListener, inflates and
 * binds the layout, disables the cash button and preselects online mode. The cashPay and
 * submitPayProcess methods update and forward the shared paymentMode string, and onDetach drops
 * the listener reference.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class TournamentModeOfEntryFees extends Fragment {

    /**
     * Set from the parent fragment in onCreateView and cleared in onDetach; submitPayProcess
     * dereferences it, so it must be set before a submit.
     */
    private  PaymentModeListener modeListener;

    RadioGroup selectModeOfEntry;
    RadioButton onlinePayProcess;
    RadioButton cashPayProcess;
    TextView submitInFo;

    /**
     * Holds "onlinePayMode" or "cashPayMode" once a mode is recorded; empty means nothing is
     * recorded and blocks forwarding in submitPayProcess.
     */
    String paymentMode ="";

    

    public interface PaymentModeListener {
        void onPaymentModeSelected(String modeOfEntryPayment);
    }



    private String firstArg;
    private String secondArg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    public TournamentModeOfEntryFees() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Fails fast with ClassCastException when the fragment does not implement PaymentModeListener;
     * a null fragment passes the cast and leaves the listener null.
     */
    private void attachListener(Fragment fragment){
        try {
            modeListener = (PaymentModeListener) fragment;
        } catch(ClassCastException e){
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        attachListener(getParentFragment());
        View onCreateView = inflater.inflate(R.layout.fragment_tournament_mode_of_entry_fees, container, false);
        // Fills the view fields; every following line dereferences them, so binding must come
        // first.
        ButterKnife.bind(this, onCreateView);

        // Cash payment stays visible but cannot be chosen, so online remains the only selectable
        // mode.
        cashPayProcess.setClickable(false);
        cashPayProcess.setEnabled(false);

        // Preselecting online makes paymentMode non-empty before any submit can happen.
        selectOnlineMode();
        AppHelper.trackScreen(getActivity(), "Tournament Mode of Entry Fees");


        return onCreateView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        modeListener = null;
    }


    void selectOnlineMode(){
        cashPayProcess.setChecked(false);
        onlinePayProcess.setChecked(true);
        paymentMode = "onlinePayMode";

    }

    void cashPay(){
        onlinePayProcess.setChecked(false);

        paymentMode = "cashPayMode";
    }

    /**
     * Checks the online button when nothing is recorded, then forwards paymentMode only if it is
     * non-empty; for example, after selectOnlineMode it sends "onlinePayMode".
     */
    void submitPayProcess(){
        if(paymentMode == null || paymentMode.equals("")){
            onlinePayProcess.setChecked(true);
        }

        if(!paymentMode.isEmpty()){
            modeListener.onPaymentModeSelected(paymentMode);
        }

    }








}
