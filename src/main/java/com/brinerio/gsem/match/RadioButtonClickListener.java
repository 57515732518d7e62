package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.a.b_2;
import butterknife.a.d_2;

class RadioButtonClickListener extends b_2 {
    final MatchBallTypeFragment_ViewBinding binding;
    final MatchBallTypeFragment fragment;

    RadioButtonClickListener(MatchBallTypeFragment_ViewBinding binding, MatchBallTypeFragment fragment) {

        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void a(View view) {
        // The clicked view is requested as RadioButton.class and passed on to onRadioButtonClicked
        // of the held fragment.
        fragment.onRadioButtonClicked(d_2.a(view,"doClick",0,"onRadioButtonClicked",0,RadioButton.class));
    }
}
