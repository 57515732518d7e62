/*
 * Connects a WicketFragmentNew to its inflated view. The constructor fills thirteen view fields by
 * id and attaches click listeners to the addWicket and cancelScreen views, passing each this
 * binding and the fragment. unbind clears those fields and listeners once. The ButterKnife.bind
 * call in the fragment's onCreateView creates this binding by its name.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WicketFragmentNew_ViewBinding implements Unbinder {
    private WicketFragmentNew target;

    private View addWicketView;

    private View cancelScreenView;

    public WicketFragmentNew_ViewBinding(final WicketFragmentNew target, View source) {
        this.target = target;

        View view;
        // Every lookup throws IllegalStateException if source lacks the id, so each id must exist
        // in the inflated layout. The fragment's row handlers rely on playerOne and playerTwo
        // being filled here.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.playerOne = Utils.findRequiredViewAsType(source, R.id.playerOne, "field 'playerOne'", LinearLayout.class);
        target.playerTwo = Utils.findRequiredViewAsType(source, R.id.playerTwo, "field 'playerTwo'", LinearLayout.class);
        target.whoIsFielderRecycler = Utils.findRequiredViewAsType(source, R.id.whoIsFielderRecycler, "field 'whoIsFielderRecycler'", RecyclerView.class);
        // addWicket is both a field and a click target, so the view is found once, cast for the
        // field, and kept in addWicketView for unbind.
        view = Utils.findRequiredView(source, R.id.addWicket, "field 'addWicket' and method 'addWicket'");
        target.addWicket = Utils.castView(view, R.id.addWicket, "field 'addWicket'", TextView.class);
        addWicketView = view;
        view.setOnClickListener(new AddWicketClickListener(this, target));
        target.howIsOut = Utils.findRequiredViewAsType(source, R.id.howIsOut, "field 'howIsOut'", Spinner.class);
        target.fielder = Utils.findRequiredViewAsType(source, R.id.fielder, "field 'fielder'", TextView.class);
        target.playerOneName = Utils.findRequiredViewAsType(source, R.id.wicket_player_one_name, "field 'playerOneName'", TextView.class);
        target.playerTwoName = Utils.findRequiredViewAsType(source, R.id.wicket_player_two_name, "field 'playerTwoName'", TextView.class);
        target.playerOnePic = Utils.findRequiredViewAsType(source, R.id.wicket_player_one_pic, "field 'playerOnePic'", CircleImageView.class);
        target.playerTwoPic = Utils.findRequiredViewAsType(source, R.id.wicket_player_two_pic, "field 'playerTwoPic'", CircleImageView.class);
        target.selectPlayerOne = Utils.findRequiredViewAsType(source, R.id.wicket_select_player_one, "field 'selectPlayerOne'", ImageView.class);
        target.selectPlayerTwo = Utils.findRequiredViewAsType(source, R.id.wicket_select_player_two, "field 'selectPlayerTwo'", ImageView.class);
        // cancelScreen gets no fragment field; cancelScreenView is the only reference to it, kept
        // so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.cancelScreen, "method 'cancel'");
        cancelScreenView = view;
        view.setOnClickListener(new CancelWicketClickListener(this, target));
    }

    @Override
    public void unbind() {
        WicketFragmentNew target = this.target;
        // Clearing target first makes a repeated unbind throw rather than touch the
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.playerOne = null;
        target.playerTwo = null;
        target.whoIsFielderRecycler = null;
        target.addWicket = null;
        target.howIsOut = null;
        target.fielder = null;
        target.playerOneName = null;
        target.playerTwoName = null;
        target.playerOnePic = null;
        target.playerTwoPic = null;
        target.selectPlayerOne = null;
        target.selectPlayerTwo = null;

        // Detaching lets the views drop the listener objects, which hold this binding and the
        // fragment.
        addWicketView.setOnClickListener(null);
        addWicketView = null;
        cancelScreenView.setOnClickListener(null);
        cancelScreenView = null;
    }
}
