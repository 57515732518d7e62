/*
 * Connects CricspaceFeedsFragment to its inflated layout in the Butter Knife style. The
 * constructor looks up each required view in source by id and stores it in a fragment field. For
 * tappable views it also keeps its own reference and attaches a listener that forwards clicks to a
 * fragment method. unbind() undoes both halves: it nulls the fragment's fields and detaches the
 * listeners it set, and it may run only once per binding. Lookups run in order and throw on a
 * missing id or a wrong type, so a broken layout stops construction at the first bad view.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allattentionhere.autoplayvideos.AAH_CustomRecyclerView;
import com.brinerio.dya.R;

public class CricspaceFeedsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, and that null value is the marker that
     * the bindings are already cleared.
     */
    private CricspaceFeedsFragment target;
    /**
     * This field and the View fields after it hold each view that got a click listener. unbind()
     * needs them to detach the listener, including for hMenuBtn, got_it and the toolbar title,
     * which have no fragment field.
     */
    private View adminProfileView;
    private View galleryView;
    private View liveVideosView;
    private View homeView;
    private View liveView;
    private View teamView;
    private View playerView;
    private View profileView;
    private View searchDetailsView;
    private View tournamentView;
    private View moreView;
    private View matchesView;
    private View downMenuBtnView;
    private View filterView;
    private View searchView;
    private View hMenuBtnView;
    private View gotItView;
    private View toolbarTitleView;

    public CricspaceFeedsFragment_ViewBinding(CricspaceFeedsFragment target, View source) {
        this.target = target;
        // Views without a click handler need one call that both finds and casts. The quoted
        // description names the field in Butter Knife's exception message if the id is absent or
        // the view has another type.
        target.swipeRefreshPostList = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_post_list,"field 'swipeRefreshPostList'", SwipeRefreshLayout.class);
        target.lottieBackGround = Utils.findRequiredViewAsType(source, R.id.lottie_transparent,"field 'lottieBackGround'", FrameLayout.class);
        target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menuRecycler, "field 'menuRecycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainView'", FrameLayout.class);
        target.moreSheet = Utils.findRequiredViewAsType(source, R.id.moreSheet, "field 'moreSheet'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered here and then given a listener. Its description names both the field and the
        // method, so a lookup failure points at both.
        View view = Utils.findRequiredView(source, R.id.adminProfile, "field 'adminProfile' and method 'adminProfile'");
        target.adminProfile = Utils.castView(view, R.id.adminProfile, "field 'adminProfile'", LinearLayout.class);
        this.adminProfileView = view;
        view.setOnClickListener(new AdminProfileClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.gallery, "field 'gallery' and method 'gallery'");
        target.gallery = Utils.castView(view, R.id.gallery, "field 'gallery'", LinearLayout.class);
        this.galleryView = view;
        view.setOnClickListener(new GalleryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.liveVideos, "field 'liveVideos' and method 'liveVideos'");
        target.liveVideos = Utils.castView(view, R.id.liveVideos, "field 'liveVideos'", LinearLayout.class);
        this.liveVideosView = view;
        view.setOnClickListener(new LiveVideosClickListener(this, target));
        // The home tab gets RefreshClickListener, so tapping home runs the fragment's refresh
        // method rather than a navigation method.
        view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'refresh'");
        target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
        this.homeView = view;
        view.setOnClickListener(new RefreshClickListener(this, target));
        // bottomMenu and homeText are looked up between the clickable tabs. The order only decides
        // which missing view is reported first.
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottomMenu, "field 'bottomMenu'", CardView.class);
        target.homeText = Utils.findRequiredViewAsType(source, R.id.homeText, "field 'homeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live, "field 'live' and method 'liveMatches'");
        target.live = Utils.castView(view, R.id.live, "field 'live'", LinearLayout.class);
        this.liveView = view;
        view.setOnClickListener(new LiveMatchesClickListener(this, target));
        target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
        // The team view is routed to onFloatButtonClick through FloatButtonClickListener.
        view = Utils.findRequiredView(source, R.id.team, "field 'team' and method 'onFloatButtonClick'");
        target.team = Utils.castView(view, R.id.team, "field 'team'", LinearLayout.class);
        this.teamView = view;
        view.setOnClickListener(new FloatButtonClickListener(this, target));
        target.teamText = Utils.findRequiredViewAsType(source, R.id.teamText, "field 'teamText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.player, "field 'player' and method 'onPlayerButtonClick'");
        target.player = Utils.castView(view, R.id.player, "field 'player'", LinearLayout.class);
        this.playerView = view;
        view.setOnClickListener(new PlayerButtonClickListener(this, target));
        target.playerText = Utils.findRequiredViewAsType(source, R.id.playerText, "field 'playerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'onProfileButtonClick'");
        target.profile = Utils.castView(view, R.id.profile, "field 'profile'", LinearLayout.class);
        this.profileView = view;
        view.setOnClickListener(new ProfileButtonClickListener(this, target));
        target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
        // R.id.searchDetails fills the field searchDet. The searchText TextView below is a
        // separate lookup.
        view = Utils.findRequiredView(source, R.id.searchDetails, "field 'searchDet' and method 'goToSearchDetails'");
        target.searchDet = Utils.castView(view, R.id.searchDetails, "field 'searchDet'", LinearLayout.class);
        this.searchDetailsView = view;
        view.setOnClickListener(new SearchDetailsClickListener(this, target));
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tournament, "field 'tournament' and method 'openTournament'");
        target.tournament = Utils.castView(view, R.id.tournament, "field 'tournament'", LinearLayout.class);
        this.tournamentView = view;
        view.setOnClickListener(new OpenTournamentClickListener(this, target));
        target.tournamentText = Utils.findRequiredViewAsType(source, R.id.tournamentText, "field 'tournamentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'openMore'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
        this.moreView = view;
        view.setOnClickListener(new OpenMoreClickListener(this, target));
        target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.matches, "field 'matches' and method 'createMatch'");
        target.matches = Utils.castView(view, R.id.matches, "field 'matches'", LinearLayout.class);
        this.matchesView = view;
        view.setOnClickListener(new CreateMatchClickListener(this, target));
        target.matchText = Utils.findRequiredViewAsType(source, R.id.matchText, "field 'matchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.downMenuBtn, "field 'downMenuBtn' and method 'openNotifications'");
        target.downMenuBtn = Utils.castView(view, R.id.downMenuBtn, "field 'downMenuBtn'", FrameLayout.class);
        this.downMenuBtnView = view;
        view.setOnClickListener(new OpenNotificationsClickListener(this, target));
        // Ids and field names cross over here. R.id.searchFilter fills the field filter, and
        // further down R.id.search fills the field searchFilter, so renaming either one needs
        // care.
        view = Utils.findRequiredView(source, R.id.searchFilter, "field 'filter' and method 'searchFilter'");
        target.filter = Utils.castView(view, R.id.searchFilter, "field 'filter'", FrameLayout.class);
        this.filterView = view;
        view.setOnClickListener(new SearchFilterClickListener(this, target));
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AAH_CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'searchFilter' and method 'goToSearch'");
        target.searchFilter = Utils.castView(view, R.id.search, "field 'searchFilter'", LinearLayout.class);
        this.searchView = view;
        view.setOnClickListener(new GoToSearchClickListener(this, target));
        target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notificationCount, "field 'notificationCount'", TextView.class);
        // hMenuBtn is bound only for its click, so no fragment field receives it.
        this.hMenuBtnView = Utils.findRequiredView(source, R.id.hMenuBtn, "method 'openSideDrawer'");
        this.hMenuBtnView.setOnClickListener(new OpenSideDrawerClickListener(this, target));
        // got_it and text_toolbar_title both carry the description 'scrollToBottom', but they get
        // different listener classes: ScrollToBottomClickListener and
        // ScrollToBottomFabClickListener.
        this.gotItView = Utils.findRequiredView(source, R.id.got_it, "method 'scrollToBottom'");
        this.gotItView.setOnClickListener(new ScrollToBottomClickListener(this, target));
        this.toolbarTitleView = Utils.findRequiredView(source, R.id.text_toolbar_title, "method 'scrollToBottom'");
        this.toolbarTitleView.setOnClickListener(new ScrollToBottomFabClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the fragment's fields can
        // still be nulled after this.target becomes null.
        CricspaceFeedsFragment target = this.target;
        // A second unbind() call finds target null and throws IllegalStateException rather than
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these fields drops the fragment's references to the bound layout's views. The
        // list matches the fields set in the constructor, so a field added there must also be
        // cleared here.
        target.swipeRefreshPostList = null;
        target.lottieBackGround = null;
        target.menuRecycler = null;
        target.progressBar = null;
        target.mainView = null;
        target.moreSheet = null;
        target.adminProfile = null;
        target.gallery = null;
        target.liveVideos = null;
        target.home = null;
        target.bottomMenu = null;
        target.homeText = null;
        target.live = null;
        target.liveText = null;
        target.team = null;
        target.teamText = null;
        target.player = null;
        target.playerText = null;
        target.profile = null;
        target.profileText = null;
        target.searchDet = null;
        target.searchText = null;
        target.tournament = null;
        target.tournamentText = null;
        target.more = null;
        target.moreText = null;
        target.matches = null;
        target.matchText = null;
        target.downMenuBtn = null;
        target.filter = null;
        target.bottomNavigationView = null;
        target.recyclerView = null;
        target.searchFilter = null;
        target.notificationCount = null;

        // Detach the click listeners registered in the constructor
        this.adminProfileView.setOnClickListener(null);
        // Each listener is removed before its reference is dropped. Swapping the two lines would
        // call setOnClickListener on null and throw NullPointerException.
        this.adminProfileView = null;
        this.galleryView.setOnClickListener(null);
        this.galleryView = null;
        this.liveVideosView.setOnClickListener(null);
        this.liveVideosView = null;
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.liveView.setOnClickListener(null);
        this.liveView = null;
        this.teamView.setOnClickListener(null);
        this.teamView = null;
        this.playerView.setOnClickListener(null);
        this.playerView = null;
        this.profileView.setOnClickListener(null);
        this.profileView = null;
        this.searchDetailsView.setOnClickListener(null);
        this.searchDetailsView = null;
        this.tournamentView.setOnClickListener(null);
        this.tournamentView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.matchesView.setOnClickListener(null);
        this.matchesView = null;
        this.downMenuBtnView.setOnClickListener(null);
        this.downMenuBtnView = null;
        this.filterView.setOnClickListener(null);
        this.filterView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.hMenuBtnView.setOnClickListener(null);
        this.hMenuBtnView = null;
        this.gotItView.setOnClickListener(null);
        this.gotItView = null;
        this.toolbarTitleView.setOnClickListener(null);
        this.toolbarTitleView = null;
    }

}
