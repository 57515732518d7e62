/*
 * Debounced click handler that casts the clicked view to RadioButton and passes it to
 * MatchBallTypeFragment.onRadioButtonClicked.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class RadioButtonClickListener extends DebouncingOnClickListener {
    final MatchBallTypeFragment_ViewBinding binding;
    final MatchBallTypeFragment fragment;

    RadioButtonClickListener(MatchBallTypeFragment_ViewBinding binding, MatchBallTypeFragment fragment) {

        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        // castParam throws, naming doClick and onRadioButtonClicked, if the view is not a
        // RadioButton; a click that comes before the debounce re-enables never gets here.
        fragment.onRadioButtonClicked(Utils.castParam(view,"doClick",0,"onRadioButtonClicked",0,RadioButton.class));
    }
}
