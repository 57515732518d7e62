/*
 * Connects RetiredHurtFragment's layout to its fields and click handlers. The constructor looks up
 * each view by id, assigns it to the fragment's package-private field and attaches a debounced
 * listener to the striker image, the non-striker image and the next button. It must run after the
 * layout is inflated, which ButterKnife.bind in onCreateView ensures. unbind reverses all of this
 * and may be called only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RetiredHurtFragment_ViewBinding implements Unbinder {
    private RetiredHurtFragment target;
    /**
     * The three clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View strikerImgView;
    private View nonStrikerImgView;
    private View nextBtnView;

    public RetiredHurtFragment_ViewBinding( RetiredHurtFragment target, View source ) {
        this.target = target;
        // findRequiredView throws with this description when the id is missing from the layout.
        // castView likewise fails when the view is not of the requested class.
        View view = Utils.findRequiredView( source, R.id.striker_img, "field 'strikerImg' and method 'strikerHurt'" );
        target.strikerImg = Utils.castView( view, R.id.striker_img, "field 'strikerImg'", CircleImageView.class );
        this.strikerImgView = view;
        // The striker image's clicks go to strikerHurt through a debounced listener, which drops
        // further clicks until it re-enables.
        view.setOnClickListener( new StrikerHurtClickListener( this, target ) );
        target.striker = Utils.findRequiredViewAsType( source, R.id.striker, "field 'striker'", FrameLayout.class );
        view = Utils.findRequiredView( source, R.id.nonstriker_img, "field 'nonStrikerImg' and method 'nonstrikerHurt'" );
        target.nonStrikerImg = Utils.castView( view, R.id.nonstriker_img, "field 'nonStrikerImg'", CircleImageView.class );
        this.nonStrikerImgView = view;
        view.setOnClickListener( new RetiredHurtNonStrikerClickListener( this, target ) );
        target.strikerhurt = Utils.findRequiredViewAsType( source, R.id.striker_hurt, "field 'strikerhurt'", CircleImageView.class );
        target.nonStrikerhurt = Utils.findRequiredViewAsType( source, R.id.nonstriker_hurt, "field 'nonStrikerhurt'", CircleImageView.class );
        target.strikername = Utils.findRequiredViewAsType( source, R.id.striker_name, "field 'strikername'", TextView.class );
        target.nonStrikerName = Utils.findRequiredViewAsType( source, R.id.nonstriker_name, "field 'nonStrikerName'", TextView.class );
        view = Utils.findRequiredView( source, R.id.btnNext, "field 'nextBtn' and method 'onClick'" );
        target.nextBtn = Utils.castView( view, R.id.btnNext, "field 'nextBtn'", TextView.class );
        this.nextBtnView = view;
        view.setOnClickListener( new RetiredHurtClickListener( this, target ) );
    }

    /**
     * A second call throws, because target was set to null on the first. Clearing the fragment's
     * fields stops it holding views, and removing listeners stops the views holding this binding
     * and the fragment.
     */
    @Override
    public void unbind() {
        RetiredHurtFragment target = this.target;
        if ( this.target == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        else {
            this.target = null;
            target.strikerImg = null;
            target.striker = null;
            target.nonStrikerImg = null;
            target.strikerhurt = null;
            target.nonStrikerhurt = null;
            target.strikername = null;
            target.nonStrikerName = null;
            target.nextBtn = null;
            this.strikerImgView.setOnClickListener( null );
            this.strikerImgView = null;
            this.nonStrikerImgView.setOnClickListener( null );
            this.nonStrikerImgView = null;
            this.nextBtnView.setOnClickListener( null );
            this.nextBtnView = null;
        }
    }
}
