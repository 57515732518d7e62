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

/**
 * Error screen with one button. What the button does depends on payment_result_status.
 */
public class TournamentWrongFragment extends a.b.h.a.n  {
    @BindView(R.id.txtTmNext)
    TextView txtTmNext;

    @BindView(R.id.txtTmWrong)
    TextView txtTmWrong;

    SharedPreferences prefs;

    @BindView(R.id.tournamentWrongImage)
    CircleImageView TournamentWrongImage;
    private WrongFragmentListener listener;

    private String paymentMessage;
    /**
     * Defaults to 3 when the argument is missing, which sends the button down the retry path.
     */
    private int paymentStatus;
    public TournamentWrongFragment() {
        // Required empty public constructor
    }

    private void attachListener(a.b.h.a.n frag) {
        try {
            listener = (WrongFragmentListener) frag;
        } catch (ClassCastException e) {
            throw new ClassCastException(frag.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void Ca() {
        super.Ca();
        // The listener is nulled here, which is why onClickNext checks it before each call.
        listener = null;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tournament_wrong, container, false);
        ButterKnife.bind(TournamentWrongFragment.this, v);
        prefs = O().getSharedPreferences(AppHelper.PREFS_NAME, 0);
        attachListener(fa());
        if (T() != null) {
            // The key contains a space and must match the writer exactly.
            paymentMessage = T().getString("payment message", ":");
            paymentStatus = T().getInt("payment_result_status",3);
        }
        txtTmWrong.setText("Something Went Wrong");
        txtTmNext.setText("TRY AGAIN");
        AppHelper.trackScreen(O(),"Tournament Wrong");

        AppHelper.trackEvent(V(), "TOURNAMENT PAYNMENT CASH", "11");
        return v;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @OnClick(R.id.txtTmNext)
    public void onClickNext() {
        // Status 2 or 3 asks for a retry; any other value proceeds.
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
