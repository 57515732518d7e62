/*
 * Butter Knife binding for FragmentTournamentSuccessfull. The constructor finds the tick image and
 * the next text in the inflated view, stores them in the fragment's fields and routes debounced
 * clicks on the next text to onClickNext. unbind undoes all of this.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentTournamentSuccessfull_ViewBinding implements Unbinder {
    private FragmentTournamentSuccessfull target;

    private View nextView;

    public FragmentTournamentSuccessfull_ViewBinding(FragmentTournamentSuccessfull target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from the layout, and the message
        // names the field that needed it.
        target.tournamentPaynmentTick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tournamentTick, "field 'tournamentPaynmentTick'", CircleImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtTmNext, "field 'txtTmNext' and method 'onClickNext'");
        target.txtTmNext = butterknife.internal.Utils.castView(view, R.id.txtTmNext, "field 'txtTmNext'", TextView.class);
        // Kept so unbind can remove the click listener after the fragment's fields have been
        // cleared.
        nextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentTournamentSuccessfull target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tournamentPaynmentTick = null;
        target.txtTmNext = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
