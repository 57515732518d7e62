/*
 * Feeds a scrolling list whose row kinds come from the class of each element in items: a profile
 * header, a menu or tournament strip, a match scorecard carousel, a live-stream strip, post and
 * news cards, a loading row, and native or banner ads. getItemViewType maps each element to a type
 * id, onCreateViewHolder inflates the matching holder, and onBindViewHolder hands off to a bind
 * method that reads data from items or from the CricSpaceListener. Taps become listener callbacks,
 * activity launches, or AppHelper.callApi requests (likes, deletes, blocks, comment reports), each
 * given a callback object holding the adapter and the row position. Sharing first flags a post and
 * rebinds it so a progress bar replaces the share button, and a failed short-URL request clears
 * the flag again. State such as matches, menuAdapter, matchesAdapter and currentPost is shared
 * across binds, so a nested adapter made on one bind is reused or replaced on later ones.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allattentionhere.autoplayvideos.AAH_CustomViewHolder;
import com.allattentionhere.autoplayvideos.AAH_VideosAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rd.PageIndicatorView;
import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.cricspace.CommentModel;
import com.brinerio.gsem.cricspace.CricSpaceCommentAdapter;
import com.brinerio.gsem.cricspace.DampedOscillationInterpolator;
import com.brinerio.gsem.cricspace.LiveStream;
import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.cricspace.StreamListAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.cricspace.YoutubePlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAdapter extends AAH_VideosAdapter {
    /**
     * Rows in display order. An element's class picks its row type, and the handlers index this
     * list by adapter position, so it must stay in step with the notify calls made after it
     * changes.
     */
    ArrayList<Object> items;
    /**
     * Entries handed to MenuListAdapter; only the menu constructor sets them, and the tournament
     * constructor leaves the empty list.
     */
    ArrayList<MenuModel> menuItems = new ArrayList<>();
    /**
     * Scorecards for the match carousel. bindMatches replaces this list with the listener's, and
     * updateMatch overwrites entries in it.
     */
    private ArrayList<MatchScorecard> matches = new ArrayList<>();
    ArrayList<LiveStream> liveStreamItems;
    Context context;
    /**
     * Position passed to the most recent bindPost call; overwritten on every post bind.
     */
    int boundPosition = 0;
    /**
     * View type ids returned by getItemViewType(int) and switched on in onCreateViewHolder(ViewGroup, int). They must stay
     * distinct and keep constant initializers, because they serve as switch case labels.
     */
    private final int addPostType = 1;
    private final int menuType = 2;
    private final int matchesType = 3;
    private final int liveStreamType = 4;
    private final int postType = 5;
    private final int loadingType = 6;
    private final int adNativeType = 7;
    private final int adBannerType = 8;
    /**
     * One pool given to every expanded comment list, so comment row views can be reused between
     * different post cards.
     */
    private RecyclerView.RecycledViewPool sharedViewPool;
    /**
     * View type for the tournament strip. Like the ids above, it must stay distinct and constant
     * because it is used as a switch label.
     */
    private final int tournamentType = 9;
    /**
     * Receives row events and supplies live streams, matches and posts. Several paths check it for
     * null, but the comment-layout tap, the menu actions and the link-preview request call it
     * directly, so those need a listener.
     */
    CricSpaceListener listener;
    /**
     * Post read by the latest bindPost. It is reassigned on each bind, so it describes only the
     * row being bound during that call.
     */
    Post currentPost;
    /**
     * Set to 1 when Others is tapped in the report dialog, and reset to 0 each time the dialog
     * opens.
     */
    private int reportChoice=0;
    /**
     * Dialog shown by showReportDialog. Its submit handler dismisses it, and each new dialog
     * replaces the reference.
     */
    private AlertDialog reportDialog;
    SharedPreferences prefs;
    String logTag="mainadapter";
    /**
     * Signed-in user's id, read from preferences at construction. showPostMenu compares it with a
     * post's user id to decide ownership.
     */
    private String userId="";
    private String userFullName="";
    private String tournamentTitle="";
    /**
     * Sent as TOURNAMENT_ID when a strip's tournament title button is tapped. It stays 0 until
     * setTournamentId is called.
     */
    int tournamentId=0;
    /**
     * Single MenuListAdapter shared by bindMenu and bindTournaments. Whichever binds first creates
     * it with its own listener object, and later binds only refresh it.
     */
    private MenuListAdapter menuAdapter;
    /**
     * Carousel adapter from the most recent bindMatches; updateMatch pushes single-item changes
     * into it.
     */
    private LiveMatchesAdapter matchesAdapter;
    private ArrayList<TournamentModel> tournamentItems = new ArrayList<>();
    private boolean isAdmin=false;
    /**
     * "admin" or "player", sent as USER_TYPE in tournament intents. The menu constructor derives
     * it from sp_is_admin, and bindPost re-reads that flag on every post bind.
     */
    String userType="";

    /**
     * Menu-feed constructor. It reads the user id, admin flag and full name from the app's private
     * preferences once, and keeps the caller's lists as given.
     */
    MainAdapter(Context context, ArrayList<Object> items, ArrayList<MenuModel> menuItemsArrayList, CricSpaceListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        sharedViewPool = new RecyclerView.RecycledViewPool();
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId=prefs.getString("USER_ID","");
        isAdmin=prefs.getBoolean("sp_is_admin",false);
        userType=isAdmin?"admin":"player";
        userFullName=prefs.getString("USER_FULL_NAME","");
        menuItems=menuItemsArrayList;
    }

    /**
     * Tournament-feed constructor. It matches the menu constructor but stores tournament items
     * instead of menu items and does not read sp_is_admin, so userType stays empty until the first
     * post is bound.
     */
    MainAdapter(Context context, ArrayList<Object> items, ArrayList<TournamentModel> tournamentItemsArrayList, CricSpaceListener listener,int tid) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        sharedViewPool = new RecyclerView.RecycledViewPool();
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId=prefs.getString("USER_ID","");
        userFullName=prefs.getString("USER_FULL_NAME","");
        tournamentItems=tournamentItemsArrayList;
    }
    /**
     * Call this before a tournament title tap, because the intent reads the field at tap time.
     */
    public void setTournamentId(int id){
            tournamentId=id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getHeaderCount() {
        return 0;
    }

    /**
     * Dispatches on the holder's view type. Each cast relies on onCreateViewHolder(ViewGroup, int) having created
     * the matching holder class for that type.
     */
    @Override
    public void onBindViewHolder(AAH_CustomViewHolder holder, int position) {

        if (holder.getItemViewType() == addPostType) {
            bindProfile((ProfileViewHolder) holder);
        } else if (holder.getItemViewType() == menuType) {
            bindMenu((MenuViewHolder) holder);
        } else if (holder.getItemViewType() == tournamentType) {
            bindTournaments((TournamentViewHolder) holder);
        }else if (holder.getItemViewType() == matchesType) {
            bindMatches((MatchesViewHolder) holder);
        } else if (holder.getItemViewType() == liveStreamType) {
            bindLiveStream((LiveStreamViewHolder) holder);
        } else if (holder.getItemViewType() == postType) {
            bindPost((PostViewHolder) holder, position);
        } else if (holder.getItemViewType() == loadingType) {
            bindLoading((LoadingViewHolder) holder);
        } else if (holder.getItemViewType() == adNativeType) {
            // The element at this position is the ad object itself, and the holder's registered ad
            // view is filled from it.
            com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd = (com.google.android.gms.ads.formats.UnifiedNativeAd) items.get(position);
            bindNativeAd(nativeAd, ((UnifiedAdViewHolder) holder).getAdView());
        } else if (holder.getItemViewType() == adBannerType) {
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder)holder;
            com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) items.get(position);
            // The banner holder's root is a ViewGroup that receives the AdView element. Any
            // earlier child is removed first, so a recycled card never holds two ads.
            ViewGroup adCardView = (ViewGroup) bannerAdViewHolder.itemView;
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // An Android view can have only one parent, and the same AdView object may still sit
            // in another recycled card. It is detached there first, because addView throws
            // IllegalStateException for a view that already has a parent.
            if (adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
            adCardView.addView(adView); }
    }

    /**
     * Maps each element's class to a view type. An element of any other class yields -1, which
     * onCreateViewHolder(ViewGroup, int) turns into a plain loading row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof EmptyMarker) {
            return addPostType;
        } else if (items.get(position) instanceof MenuModel) {
            return menuType;
        } else if (items.get(position) instanceof TournamentModel) {
            return tournamentType;
        }  else if (items.get(position) instanceof MatchScorecard) {
            return matchesType;
        } else if (items.get(position) instanceof LiveStream) {
            return liveStreamType;
        } else if (items.get(position) instanceof Post) {
            return postType;
        } else if (items.get(position) instanceof EmptyFeedHolder) {
            return loadingType;
        } else if (items.get(position) instanceof com.google.android.gms.ads.formats.UnifiedNativeAd) {
            return adNativeType;
        } else if (items.get(position) instanceof com.google.android.gms.ads.AdView) {
            return adBannerType;
        }
        return -1;
    }

    @Override
    public AAH_CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AAH_CustomViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each case inflates with attachToRoot false, because RecyclerView attaches item views
        // itself.
        switch (viewType) {
            case addPostType: {
                View addPostView = inflater.inflate(R.layout.add_post_layout, parent, false);
                viewHolder = new MainAdapter.ProfileViewHolder(addPostView);
                break;
            }
            case menuType: {
                View menuView = inflater.inflate(R.layout.menu_list, parent, false);
                viewHolder = new MainAdapter.MenuViewHolder(menuView);
                break;
            }
            case tournamentType: {
                View menuView = inflater.inflate(R.layout.menu_tournament_list, parent, false);
                viewHolder = new MainAdapter.TournamentViewHolder(menuView);
                break;
            }
            case matchesType: {
                View layoutView = inflater.inflate(R.layout.international_matches, parent, false);
                viewHolder = new MainAdapter.MatchesViewHolder(layoutView);
                break;
            }
            case liveStreamType: {
                View livestreamView = inflater.inflate(R.layout.livestream, parent, false);
                viewHolder = new MainAdapter.LiveStreamViewHolder(livestreamView);
                break;
            }
            case postType: {
                View postView = inflater.inflate(R.layout.posts_view, parent, false);
                viewHolder = new MainAdapter.PostViewHolder(postView);
                break;
            }
            case loadingType: {
                View layoutLoadingView = inflater.inflate(R.layout.loading, parent, false);
                viewHolder = new MainAdapter.LoadingViewHolder(layoutLoadingView);
                break;
            }
            case adNativeType: {
                View unifiedNativeLayoutView = inflater.inflate(R.layout.ad_unified,
                        parent, false);
                viewHolder = new MainAdapter.UnifiedAdViewHolder(unifiedNativeLayoutView);
                break;
            }
            case adBannerType: {
                View adBannerView = inflater.inflate(R.layout.ad_banner,
                        parent, false);
                viewHolder = new MainAdapter.BannerAdViewHolder(adBannerView);
                break;
            }
            // Reached for -1 and for any unknown id, so an unexpected element shows a spinner row
            // instead of failing.
            default: {
                View view = inflater.inflate(R.layout.loading, parent, false);
                viewHolder = new MainAdapter.LoadingViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Replaces carousel entries whose over limit equals the update's and pushes each change to the
     * carousel adapter. Only getOverLimit is compared, so every entry with the same value is
     * replaced; for example, an update with limit 20 overwrites all 20-over entries. Nothing
     * happens without a listener, and before the first bindMatches the list is empty.
     */
    void updateMatch(MatchScorecard matchScorecard){
        if(listener!=null) {
            for (int i = 0; i< matches.size(); i++) {
                if (matches.get(i).getOverLimit() == matchScorecard.getOverLimit()) {
                    matches.set(i, matchScorecard);
                    matchesAdapter.updateItem(i,matchScorecard);
                }
            }
        }

    }
    /**
     * Title for the menu strip's tournament button. bindMenu hides that button's layout while the
     * title is empty.
     */
    public void setTournamentTitle(String message) {
        tournamentTitle=message;
    }
    /**
     * Callbacks the hosting screen implements. Positions passed in are adapter positions into
     * items, and getPost, getMatches and getLiveStreams supply row data at bind time.
     */
    public interface CricSpaceListener {
        ArrayList<LiveStream> getLiveStreams();
        void onLiveStreamClick(int viewId);
        void reportPost(int id, int position);
        void onPostUpdated(int postId, int position, int status, String message, int type);
        void openPostLink(int position, View view);
        void fetchLinkPreview(int position, String message);
        void editPost(int postId, String imagePath, String content,int postUserId,int position);
        void onPostResponse(int position, JSONObject response);
        void onProfileViewsClick(CircleImageView userView, ImageView cameraView);
        void onProfileImageClick();
        void onMatchSelected(int viewId, int pos);
        void playVideo(int position, View view);
        void onScoreTapped(int viewId, String scoreType);
        void onRefresh();
        void onCameraClick();
        void onPostRemoved(int position);
        Post getPost(int position);
        ArrayList<MatchScorecard> getMatches();
        void onUserClick(int position);
        void onCommentsClick(int position);
    }

    /**
     * Header row with the user's picture. The picture, the camera icon and the rest of the row
     * each report a different listener event.
     */
    public class ProfileViewHolder extends AAH_CustomViewHolder implements View.OnClickListener {
        CircleImageView profileImage;
        ImageView cameraIcon;

        ProfileViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            cameraIcon = itemView.findViewById(R.id.camera_icon);
            profileImage.setOnClickListener(this);
            cameraIcon.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Views are compared by identity, so a tap on the row background, which is neither
            // child, falls through to onProfileViewsClick.
            if (v == profileImage) {
                if (listener != null) {
                    listener.onProfileImageClick();
                }
            } else if (v==cameraIcon){
                if(listener != null){
                    listener.onCameraClick();
                }
            } else {
                if(listener!=null){
                    listener.onProfileViewsClick(profileImage,cameraIcon);
                }
            }
        }
    }

    /**
     * Reads DP_URL from preferences on every bind, so a changed picture shows on the next rebind.
     * The user placeholder drawable is passed to the loader alongside it.
     */
    private void bindProfile(ProfileViewHolder holder) {
        String dpUrl = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("DP_URL", "");
        AppHelper.loadImageWithPlaceholder(context, holder.profileImage, dpUrl, R.drawable.ic_user_place_holder);
    }

    /**
     * Carousel row for match scorecards. Its click handler is empty, and bindMatches supplies the
     * adapter, layout manager, scroll listener and indicator count.
     */
    public class MatchesViewHolder extends AAH_CustomViewHolder implements View.OnClickListener {
        RecyclerView slideRecycler;
        PageIndicatorView pageIndicator;
        LinearLayout liveVideoLayout, liveMatchesLayout;
        RecyclerView.OnScrollListener slideScrollListener;

        MatchesViewHolder(View view) {
            super(view);
            slideRecycler = view.findViewById(R.id.recyclerSlide);
            pageIndicator = view.findViewById(R.id.pageIndicatorView);
            liveVideoLayout = view.findViewById(R.id.youtube_live_Video);
            liveMatchesLayout = view.findViewById(R.id.liveMatches);

            // PagerSnapHelper makes the carousel settle on one card per fling.
            // attachToRecyclerView throws IllegalStateException if the recycler already has a
            // fling listener, so a failure here is only logged.
            try {
                new android.support.v7.widget.PagerSnapHelper().attachToRecyclerView(slideRecycler);
            } catch (Exception e) {
                Log.e("exception", "snap " + e);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * ButterKnife.bind fills these two fields through the matching ViewBinding class, using
     * R.id.live_stream_recycler and R.id.live_stream.
     */
    public class LiveStreamViewHolder extends AAH_CustomViewHolder {
        RecyclerView liveStreamRecycler;
        LinearLayout liveStreamListScreen;

        LiveStreamViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Menu strip. The inner list starts hidden, and only the tournament title button and the
     * tournaments button get this handler.
     */
    public class MenuViewHolder extends AAH_CustomViewHolder implements View.OnClickListener {
        RecyclerView menuRecycler;
         TextView liveButton,niplButton,tournamentButton;
         LinearLayout niplLayout;

        MenuViewHolder(View view) {
            super(view);
            menuRecycler = view.findViewById(R.id.menu_list_view);
            liveButton=view.findViewById(R.id.show_live);
            niplButton=view.findViewById(R.id.show_nipl);
            niplLayout=view.findViewById(R.id.niplTournament);
            tournamentButton=view.findViewById(R.id.show_tournament);

            try {
                new android.support.v7.widget.PagerSnapHelper().attachToRecyclerView(menuRecycler);
            } catch (Exception e) {
                Log.e("exception", "snap " + e);
            }
            menuRecycler.setVisibility(View.GONE);
            niplButton.setOnClickListener(this);
            tournamentButton.setOnClickListener(this);
        }

        /**
         * Both handled branches open SecondaryActivity. The title branch sends the adapter's
         * tournamentId and userType as they are at tap time, and the other branch sends only a
         * page type.
         */
        @Override
        public void onClick(View v) {
            if(v==liveButton){

            }else if(v==niplButton){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 10);
                intent.putExtra("TOURNAMENT_ID",tournamentId);
                intent.putExtra("USER_TYPE", userType);
                intent.putExtra("From","");
                context.startActivity(intent);
            }else if(v==tournamentButton){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 156);
                context.startActivity(intent);
            }
        }
    }
    /**
     * Strip showing up to three tournaments. bindTournaments tags each title view with its
     * tournament id.
     */
    public class TournamentViewHolder extends AAH_CustomViewHolder implements View.OnClickListener {
        RecyclerView menuRecycler;
        TextView liveButton,niplButton,tournament1View,tournament2View,tournament3View,tournamentButton;
        LinearLayout tournament1Layout,tournament2Layout,tournament3Layout;
        TournamentViewHolder(View view) {
            super(view);
            menuRecycler = view.findViewById(R.id.menu_list_view);
            liveButton=view.findViewById(R.id.show_live);
            niplButton=view.findViewById(R.id.show_nipl);
            tournament1Layout=view.findViewById(R.id.layoutTourn1);
            tournament2Layout=view.findViewById(R.id.layoutTourn2);
            tournament3Layout=view.findViewById(R.id.layoutTourn3);
            tournament1View=view.findViewById(R.id.txtTourn1);
            tournament2View=view.findViewById(R.id.txtTourn2);
            tournament3View=view.findViewById(R.id.txtTourn3);
            tournamentButton=view.findViewById(R.id.show_tournament);

            try {
                new android.support.v7.widget.PagerSnapHelper().attachToRecyclerView(menuRecycler);
            } catch (Exception e) {
                Log.e("exception", "snap " + e);
            }
            niplButton.setOnClickListener(this);
            tournamentButton.setOnClickListener(this);
            tournament1View.setOnClickListener(this);
            tournament2View.setOnClickListener(this);
            tournament3View.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v==liveButton){

            }else if(v==niplButton){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 10);
                intent.putExtra("TOURNAMENT_ID",tournamentId);
                intent.putExtra("USER_TYPE", userType);
                intent.putExtra("From","");
                context.startActivity(intent);
            }else if(v==tournamentButton){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 156);
                context.startActivity(intent);
            }
            else if(v==tournament1View){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 10);
                // The tag holds the id from getTournamentId(). Concatenating it with an empty
                // string gives text for parseInt: tag 42 becomes "42" and then 42. A view with no
                // tag would give "null" and throw NumberFormatException.
                intent.putExtra("TOURNAMENT_ID",Integer.parseInt(""+v.getTag()));
                intent.putExtra("USER_TYPE", userType);
                intent.putExtra("From","");
                context.startActivity(intent);
            }
            else if(v==tournament2View){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 10);
                intent.putExtra("TOURNAMENT_ID",Integer.parseInt(""+v.getTag()));
                intent.putExtra("USER_TYPE", userType);
                intent.putExtra("From","");
                context.startActivity(intent);
            }
            else if(v==tournament3View){
                Intent intent = new Intent(context, SecondaryActivity.class);
                intent.putExtra("page_type", 10);
                intent.putExtra("TOURNAMENT_ID",Integer.parseInt(""+v.getTag()));
                intent.putExtra("USER_TYPE", userType);
                intent.putExtra("From","");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Card used for both user posts and news items. bindPost shows one of the two sections, and
     * the class also drives inline video through the base holder's video methods.
     */
    public class PostViewHolder extends AAH_CustomViewHolder implements View.OnClickListener {
        TextView userNameView;
        TextView dateTimeView;
        TextView locationView;
        FrameLayout optionsView;
        ImageView userImageView;
        ImageView postPictureView;
        TextView contentView;
        TextView fourCountView;
        TextView sixCountView;
        TextView outCountView;
        TextView commentCountView;
        LinearLayout fourLayout;
        LinearLayout sixLayout;
        LinearLayout outLayout;
        View dotView;
        LinearLayout postedUrlLayout;
        LinearLayout postedYoutubeLayout;
        LinearLayout postPreviewLayout;
        FrameLayout youtubePreviewLoad;
        TextView postContentView;
        TextView postContentAltView;
        ImageView postPreviewImage;
        ImageView postPreviewImageAlt;

        FrameLayout videoLayout;
        FrameLayout videoPlayerLayout;
        LinearLayout postCommentLayout;
        ImageView playbackButton;
        ImageView volumeButton;
        TextView titleView;
        TextView titleAltView;
        TextView urlView;
        TextView urlAltView;
        TextView descriptionView;
        TextView descriptionAltView;
        LinearLayout userProfileLayout;
        LinearLayout commentLayout;
        LinearLayout showPostLayout;
        FrameLayout shareLayout;
        TextView moreCommentsView;
        CardView cricSpaceCard;
        CardView cardView;
        TextView newsTitleView;
        TextView newsShareView;
        ProgressBar shareProgress;
        ProgressBar postShareProgress;
        TextView newsDescriptionView;
        TextView newsSourceView;
        ImageView fourIcon;
        ImageView sixIcon;
        ImageView outIcon;
        ImageView commentIcon;
        ImageView newsImageView;
        LinearLayout showNewsLayout;

        /**
         * List of expanded comments under the post. bindPost fills it only while the post is
         * marked saved.
         */
        public RecyclerView commandRecycler;
        /**
         * Sets the audio state each time a video starts: true starts it muted with the mute icon,
         * false starts it unmuted with the unmute icon.
         */
        boolean soundOn = true;

        PostViewHolder(View view) { super(view);
            ButterKnife.bind(view);
            userNameView = view.findViewById(R.id.txtUserName);
            dateTimeView = view.findViewById(R.id.txtDateTime);
            locationView = view.findViewById(R.id.txtlocation);
            contentView = view.findViewById(R.id.txtPostContent);
            optionsView = view.findViewById(R.id.imgOptions);
            userImageView = view.findViewById(R.id.imgUser);
            postPictureView = view.findViewById(R.id.imgPostPicture);
            fourCountView = view.findViewById(R.id.txtFourCount);
            sixCountView = view.findViewById(R.id.txtSixCount);
            outCountView = view.findViewById(R.id.txtOutCount);
            commentCountView = view.findViewById(R.id.txtCommentCount);
            fourLayout = view.findViewById(R.id.layoutFour);
            sixLayout = view.findViewById(R.id.layoutSix);
            outLayout = view.findViewById(R.id.layoutOut);
            dotView = view.findViewById(R.id.dot);
            postedUrlLayout = view.findViewById(R.id.layout_posted_url);
            postedYoutubeLayout = view.findViewById(R.id.layout_posted_YT_url);
            postPreviewLayout = view.findViewById(R.id.postPreview1);
            youtubePreviewLoad = view.findViewById(R.id.ytPreviewLoad);
            postContentView = view.findViewById(R.id.post_content);
            postContentAltView = view.findViewById(R.id.post_content1);
            postPreviewImage = view.findViewById(R.id.image_post);
            postPreviewImageAlt = view.findViewById(R.id.image_post1);
            videoLayout = view.findViewById(R.id.video_layout);
            videoPlayerLayout = view.findViewById(R.id.layoutVideoPlayer);
            postCommentLayout = view.findViewById(R.id.postCommentLayout);
            playbackButton = view.findViewById(R.id.img_playback);
            volumeButton = view.findViewById(R.id.img_vol);
            titleView = view.findViewById(R.id.title);
            titleAltView = view.findViewById(R.id.title1);
            urlView = view.findViewById(R.id.url);
            urlAltView = view.findViewById(R.id.url1);
            descriptionView = view.findViewById(R.id.description);
            descriptionAltView = view.findViewById(R.id.description1);
            userProfileLayout = view.findViewById(R.id.userProfileLayout);
            commentLayout = view.findViewById(R.id.layoutComment);
            showPostLayout = view.findViewById(R.id.show_post);
            shareLayout = view.findViewById(R.id.layoutShare);
            moreCommentsView = view.findViewById(R.id.more_comments);
            cricSpaceCard = view.findViewById(R.id.cricSpacePost);
            cardView = view.findViewById(R.id.card_view);
            newsTitleView = view.findViewById(R.id.txt_news_title);
            newsShareView = view.findViewById(R.id.txt_news_share);
            shareProgress = view.findViewById(R.id.shareLoad);
            postShareProgress = view.findViewById(R.id.postShareLoad);
            newsDescriptionView = view.findViewById(R.id.txt_news_description);
            newsSourceView = view.findViewById(R.id.txt_news_source);
            fourIcon = view.findViewById(R.id.imgFour);
            sixIcon = view.findViewById(R.id.imgSix);
            outIcon = view.findViewById(R.id.imgOut);
            commentIcon = view.findViewById(R.id.imgComment);
            // Feature switches from AppHelper are read once, when the holder is created. A change
            // affects only holders created afterwards.
            if (AppHelper.isCricspaceAddComment(context)) {
                commentLayout.setVisibility(View.VISIBLE);
                    } else {
                commentLayout.setVisibility(View.GONE);
                    }

            if (AppHelper.isCricspaceFour(context)) {
                fourLayout.setVisibility(View.VISIBLE);
                    } else {
                fourLayout.setVisibility(View.GONE);
                    }

            if (AppHelper.isCricspaceSix(context)) {
                sixLayout.setVisibility(View.VISIBLE);
                    } else {
                sixLayout.setVisibility(View.GONE);
                    }

            if (AppHelper.isCricspaceOut(context)) {
                outLayout.setVisibility(View.VISIBLE);
                    } else {
                outLayout.setVisibility(View.GONE);
                    }

            if (AppHelper.isCricspaceSharePost(context)) {
                shareLayout.setVisibility(View.VISIBLE);
                    } else {
                shareLayout.setVisibility(View.GONE);
                    }
            newsImageView = view.findViewById(R.id.imgNewsPicture);
            showNewsLayout = view.findViewById(R.id.show_news);
            commandRecycler = view.findViewById(R.id.post_command_recycler_view);

            // One handler serves all these views, and onClick tells them apart by identity.
            fourIcon.setOnClickListener(this);
            sixIcon.setOnClickListener(this);
            outIcon.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            optionsView.setOnClickListener(this);
            showPostLayout.setOnClickListener(this);
            newsShareView.setOnClickListener(this);
            showNewsLayout.setOnClickListener(this);
            moreCommentsView.setOnClickListener(this);
            userImageView.setOnClickListener(this);
            videoPlayerLayout.setOnClickListener(this);
            sixCountView.setOnClickListener(this);
            fourCountView.setOnClickListener(this);
            outCountView.setOnClickListener(this);
            postedUrlLayout.setOnClickListener(this);
            postedYoutubeLayout.setOnClickListener(this);
        }

        /**
         * Keeps the play/pause icon in step with the base holder's playback state.
         */
        @Override
        public void pauseVideo() {
            super.pauseVideo();
            playbackButton.setImageResource(R.drawable.ic_play);
        }

        /**
         * Shows the pause icon once playback begins, then applies the soundOn choice.
         */
        @Override
        public void videoStarted() {
            super.videoStarted();
            playbackButton.setImageResource(R.drawable.ic_pause);
            if (soundOn) {
                muteVideo();
                volumeButton.setImageResource(R.drawable.ic_mute);
            }
            else {
                unmuteVideo();
                volumeButton.setImageResource(R.drawable.ic_unmute);
            }
        }

        @Override
        public void onClick(View v) {
            // Read at tap time rather than at bind time, so the index still matches items after
            // rows above have moved. It can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            int position = getAdapterPosition();
            if (listener != null) {
                if (v == fourIcon) {
                    Animation animScale = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    animScale.setInterpolator(new DampedOscillationInterpolator(0.2, 20));
                    fourIcon.startAnimation(animScale);
                    // Like type codes: 1 for a four, 2 for a six, 0 for an out. bindPost reads the
                    // same numbers from getUserStatus to colour the icons.
                    sendPostLike(1, 1, position);
                } else if (v == sixIcon) {
                    Animation animScale = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    animScale.setInterpolator(new DampedOscillationInterpolator(0.2, 20));
                    sixIcon.startAnimation(animScale);
                    sendPostLike(1, 2, position);
                } else if (v == outIcon) {
                    Animation animScale = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    animScale.setInterpolator(new DampedOscillationInterpolator(0.2, 20));
                    outIcon.startAnimation(animScale);
                    sendPostLike(1, 0, position);
                } else if(v == videoPlayerLayout){
                    listener.playVideo(getAdapterPosition(),v);
                } else if (v == sixCountView) {
                    // A score list opens only for a positive count, so a tap on "0 Six" is
                    // ignored.
                    if (((Post) items.get(getAdapterPosition())).getSixCount()<=0) {
                        return;
                    } else {
                        listener.onScoreTapped(position, "SIX");
                    }
                } else if (v == fourCountView) {
                    if (((Post) items.get(getAdapterPosition())).getFourCount()<=0) {
                        return;
                    } else {
                        listener.onScoreTapped(position, "FOUR");
                    }
                } else if (v == outCountView) {
                    if (((Post) items.get(getAdapterPosition())).getWicketCount()<=0) {
                        return;
                    } else {
                        listener.onScoreTapped(position, "WICKET");
                    }
                } else if (v==postedUrlLayout){
                    listener.openPostLink(position, v);
                } else if (v==postedYoutubeLayout){
                    // YouTube previews play the post's first URL in YoutubePlayer, while ordinary
                    // link previews go to the listener.
                    Post post = (Post)items.get(getAdapterPosition());
                    Intent searchIntent = new Intent(context, YoutubePlayer.class);
                    searchIntent.putExtra("url", post.getFirstUrl());
                    context.startActivity(searchIntent);
                } else if (v == shareLayout) {
                    ((Post) items.get(position)).setFlagged(true);
                    // setFlagged(true) runs before the rebind, so the card swaps its share button
                    // for the progress bar while the share runs.
                    MainAdapter.this.notifyItemChanged(position);
                    // Picks the image for the share preview. An empty thumbnail falls back to a
                    // fixed default image, and a value without "http" is treated as a relative
                    // media path, so "t/1.jpg" becomes AppHelper.mediaUrl + "t/1.jpg".
                    String imageTransfer=((Post) items.get(position)).getThumbImageUrl();
                    if (imageTransfer.isEmpty()){
                       imageTransfer="http://www.sportsfeed.example/images/ab1.jpg";
                    }
                    else if (!imageTransfer.contains("http")){
                        imageTransfer = AppHelper.mediaUrl + imageTransfer;
                    }
                    sharePost(position,imageTransfer);
                } else if (v==newsShareView){
                    ((Post) items.get(position)).setFlagged(true);
                    // Same flag-and-rebind step as the post share, so the news card shows its
                    // progress bar before shortenNewsLink starts.
                    MainAdapter.this.notifyItemChanged(position);
                    shortenNewsLink(position);
                } else if (v==showNewsLayout) {
                    // A news card opens its link in WebViewActivity. A missing post or an empty
                    // link ignores the tap.
                    Post post = (Post) items.get(getAdapterPosition());
                    if (post==null)
                        return;
                    String url = post.getLink();
                    if (url.isEmpty()) return;
                    Intent i = new Intent(context, WebViewActivity.class);
                    i.putExtra("url", url);
                    context.startActivity(i);
                } else if (v==optionsView){
                    showPostMenu(optionsView,position);

                } else if (v==moreCommentsView){
                    listener.onCommentsClick(position);
                } else if (v==showPostLayout){
                    // Taps on the post body area itself do nothing.
                    return;
                } else if (v==userImageView){
                    listener.onUserClick(getAdapterPosition());
                }
            }
        }
    }

     /**
      * Spinner row; bindLoading leaves it as inflated.
      */
     public class LoadingViewHolder extends AAH_CustomViewHolder {
        ProgressBar progressBar;

         LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

     /**
      * Holds an empty card; the banner ad view is added in onBindViewHolder(AAH_CustomViewHolder, int).
      */
     public class BannerAdViewHolder extends AAH_CustomViewHolder {


         BannerAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps the native ad layout. The constructor registers each asset view with the
     * UnifiedNativeAdView once, and bindNativeAd reads them back through its getters.
     */
    public class UnifiedAdViewHolder extends AAH_CustomViewHolder {


        private UnifiedNativeAdView adView;

        UnifiedAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }

    /**
     * Fills the registered asset views from one ad. Headline, body and call to action are always
     * set. Icon, price, store, rating and advertiser are hidden with INVISIBLE when absent, which
     * keeps their space so the card does not reflow. The casts need the layout's views to be the
     * TextView, Button, ImageView and RatingBar types used here.
     */
    private void bindNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Rebuilds the live-stream strip on each bind with a new horizontal layout manager and a new
     * StreamListAdapter over the listener's streams. Without a listener the list is empty and the
     * strip is hidden.
     */
    private void bindLiveStream(MainAdapter.LiveStreamViewHolder holder) {
        liveStreamItems = new ArrayList<>();
        holder.liveStreamRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (listener != null) {
            liveStreamItems = listener.getLiveStreams();
        }
        StreamListAdapter streamAdapter = new StreamListAdapter(liveStreamItems, context, new MatchLaunchListener(this));
        holder.liveStreamRecycler.setAdapter(streamAdapter);
        if (liveStreamItems.size() == 0) {
                holder.liveStreamListScreen.setVisibility(View.GONE);
        } else {
                holder.liveStreamListScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the match carousel on each bind from listener.getMatches(), which also replaces the
     * matches field that updateMatch uses. Any exception in the body is caught and logged, leaving
     * the row as far as binding got.
     */
    private void bindMatches(MatchesViewHolder holder) {
        try {
            LinearLayoutManager liveLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.slideRecycler.setLayoutManager(liveLayoutManager);

                if (listener!=null)
                    matches = listener.getMatches();

                int size = matches.size();

                if (size == 0)
                    holder.liveMatchesLayout.setVisibility(View.GONE);
                else
                    holder.liveMatchesLayout.setVisibility(View.VISIBLE);

                matchesAdapter = new LiveMatchesAdapter(matches, context, new TournamentOpenListener(this));
                holder.slideRecycler.setAdapter(matchesAdapter);
                // Also refreshes the shared menu adapter when one exists.
                if (menuAdapter != null)
                    menuAdapter.notifyDataSetChanged();
            // The indicator gets one dot per match but is shown only for two or more: 1 match
            // hides it, and 3 matches show three dots.
            holder.pageIndicator.setCount(size); // specify total count of indicators
            holder.pageIndicator.setVisibility(View.GONE);
            if(size>1)
                holder.pageIndicator.setVisibility(View.VISIBLE);

            holder.liveVideoLayout.setOnClickListener(new OpenPageClickListener(this));
            // Removing the previous scroll listener before adding a new one keeps a recycled
            // holder from collecting one listener per bind.
            if (holder.slideScrollListener != null)
                holder.slideRecycler.removeOnScrollListener(holder.slideScrollListener);
            holder.slideScrollListener = new SpinnerScrollListener(this, liveLayoutManager, holder);
            holder.slideRecycler.addOnScrollListener(holder.slideScrollListener);

        }catch (Exception e){
            Log.e(logTag, "err123"+e);
        }
    }

    /**
     * Binds the menu strip. The tournament button's layout is hidden, keeping its space, while
     * tournamentTitle is empty. Otherwise the title is shown with horizontal scrolling and
     * selected state, the state a marquee text view needs in order to scroll.
     */
    private void bindMenu(final MainAdapter.MenuViewHolder holder) {
        LinearLayoutManager niplLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.menuRecycler.setLayoutManager(niplLayoutManager);

        if(tournamentTitle.equals(""))
            holder.niplLayout.setVisibility(View.INVISIBLE);
        else {
            holder.niplLayout.setVisibility(View.VISIBLE);
            holder.niplButton.setHorizontallyScrolling(true);
            holder.niplButton.setSelected(true);
            holder.niplButton.setText(tournamentTitle);
        }
        // The adapter is created and attached only when none exists. Later binds, even of a
        // different holder, just call notifyDataSetChanged.
        if (menuAdapter == null) {
            menuAdapter = new MenuListAdapter(menuItems, context, new RemoveItemListener(this));
                holder.menuRecycler.setAdapter(menuAdapter);

        } else {
            menuAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Binds the tournament strip. It shares menuAdapter with bindMenu, then shows up to the first
     * three tournament items.
     */
    private void bindTournaments(MainAdapter.TournamentViewHolder holder) {
        LinearLayoutManager niplLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.menuRecycler.setLayoutManager(niplLayoutManager);

        if (menuAdapter == null) {
            menuAdapter = new MenuListAdapter(menuItems, context, new PositionNotifier(this));
            holder.menuRecycler.setAdapter(menuAdapter);

        } else {
            menuAdapter.notifyDataSetChanged();
        }
        // All three rows are hidden first, so a recycled holder does not keep rows from a longer
        // list. With 2 tournaments, rows 1 and 2 show and row 3 stays hidden; with 5, only the
        // first three appear.
        holder.tournament1Layout.setVisibility(View.GONE);
        holder.tournament2Layout.setVisibility(View.GONE);
        holder.tournament3Layout.setVisibility(View.GONE);
        if (tournamentItems != null && tournamentItems.size()>0) {
            TournamentModel tournamentModel=tournamentItems.get(0);
            holder.tournament1Layout.setVisibility(View.VISIBLE);
            holder.tournament1View.setText(tournamentModel.getName());
            // The tag carries the tournament id that TournamentViewHolder.onClick reads back.
            holder.tournament1View.setTag(tournamentModel.getTournamentId());
            holder.tournament1View.setHorizontallyScrolling(true);
            holder.tournament1View.setSelected(true);
            if(tournamentItems.size()>1) {
                holder.tournament2Layout.setVisibility(View.VISIBLE);
                holder.tournament2View.setText(tournamentItems.get(1).getName());
                holder.tournament2View.setTag(tournamentItems.get(1).getTournamentId());
                holder.tournament2View.setHorizontallyScrolling(true);
                holder.tournament2View.setSelected(true);
                if(tournamentItems.size()>2) {
                    holder.tournament3Layout.setVisibility(View.VISIBLE);
                    holder.tournament3View.setText(tournamentItems.get(2).getName());
                    holder.tournament3View.setTag(tournamentItems.get(2).getTournamentId());
                    holder.tournament3View.setHorizontallyScrolling(true);
                    holder.tournament3View.setSelected(true);
                }
            }
        }
    }

    /**
     * Package-level entry points for the callback helper classes, which hold the adapter but
     * cannot reach its private methods.
     */
    static void callBlockComment(MainAdapter adapter, int pos, ArrayList commentItems) {
        adapter.blockComment(pos, commentItems);
    }

    static void callShowReportDialog(MainAdapter adapter, int pos, ArrayList commentItems, int position) {
        adapter.showReportDialog(pos, commentItems, position);
    }

    static void callShareNews(MainAdapter adapter, int position, String imageUrl) {
        adapter.shareNews(position, imageUrl);
    }

    private void bindLoading(MainAdapter.LoadingViewHolder holder) {

    }

    /**
     * Binds one post or news card from listener.getPost(position). A post type other than "POST"
     * or "NEWS" changes no content and only resets the click listeners. Each call also updates
     * boundPosition, currentPost and the role used in tournament intents.
     */
    private void bindPost(final MainAdapter.PostViewHolder postViewHolder, int position) {

        boundPosition = position;
        currentPost = new Post();
        // Preferences and the admin flag are re-read on each bind, so a role change shows up
        // without recreating the adapter.
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin=prefs.getBoolean("sp_is_admin",false);
        userType=isAdmin?"admin":"player";
        if (listener != null) {
            currentPost = listener.getPost(position);
        }

        // User post: shows the post section, hides the news section, and restores the share button
        // before the flag check.
        if (currentPost.getPostType().equals("POST")){
            postViewHolder.showPostLayout.setVisibility(View.VISIBLE);
            postViewHolder.showNewsLayout.setVisibility(View.GONE);
            postViewHolder.postShareProgress.setVisibility(View.GONE);
            postViewHolder.shareLayout.setVisibility(View.VISIBLE);

            // A flagged post is mid-share, so the progress bar replaces the share button until the
            // flag is cleared and the row is rebound.
            if (currentPost.isFlagged()){
                postViewHolder.postShareProgress.setVisibility(View.VISIBLE);
                postViewHolder.shareLayout.setVisibility(View.GONE);
            }
            postViewHolder.userNameView.setText(currentPost.getPostedBy());
            postViewHolder.contentView.setText(currentPost.getPostText());
            // The link sections and the text start hidden on each bind and are shown only when
            // this post needs them. This way a recycled card keeps nothing from its previous post.
            postViewHolder.postedUrlLayout.setVisibility(View.GONE);
            postViewHolder.postedYoutubeLayout.setVisibility(View.GONE);
            postViewHolder.contentView.setVisibility(View.GONE);
            if (!currentPost.getPostText().trim().equals("")) {
                postViewHolder.contentView.setVisibility(View.VISIBLE);
            }
            // Only a URL that URLUtil accepts gets a preview. It is sorted into either a YouTube
            // link or an ordinary web link.
            if (URLUtil.isValidUrl(currentPost.getFirstUrl())) {
                String youtubeUrl = "";
                String webUrl = "";
                // Treated as YouTube when it is an http or https link on youtu.be or youtube.com
                // that carries an 11-character id made of word characters or hyphens.
                if (currentPost.getFirstUrl().matches("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*")) {
                    youtubeUrl = currentPost.getFirstUrl();
                } else {
                    webUrl = currentPost.getFirstUrl();
                }
                // With no preview image yet, both link sections stay hidden and the listener is
                // asked to fetch a preview from the post text. The preview fields are used only
                // once an image is present.
                if (currentPost.getLinkPreviewImage().isEmpty()) {
                    postViewHolder.postedUrlLayout.setVisibility(View.GONE);
                    listener.fetchLinkPreview(position, currentPost.getPostText());
                } else if (!webUrl.equals("")) {
                    postViewHolder.postedUrlLayout.setVisibility(View.VISIBLE);
                    postViewHolder.postedYoutubeLayout.setVisibility(View.GONE);
                    postViewHolder.postContentView.setText(currentPost.getLinkPreviewSite());
                    postViewHolder.urlView.setText(currentPost.getLinkPreviewUrl());
                    postViewHolder.titleView.setText(currentPost.getLinkPreviewTitle());
                    postViewHolder.descriptionView.setText(currentPost.getLinkPreviewDescription());
                    AppHelper.loadImageWithPlaceholder(context, postViewHolder.postPreviewImage, currentPost.getLinkPreviewImage(), 0);
                } else if (!youtubeUrl.equals("")) {
                    postViewHolder.postedYoutubeLayout.setVisibility(View.VISIBLE);
                    postViewHolder.postedUrlLayout.setVisibility(View.GONE);

                    postViewHolder.postContentAltView.setText(currentPost.getLinkPreviewSite());
                    postViewHolder.urlAltView.setText(currentPost.getLinkPreviewUrl());
                    postViewHolder.titleAltView.setText(currentPost.getLinkPreviewTitle());
                    postViewHolder.descriptionAltView.setText(currentPost.getLinkPreviewDescription());
                    AppHelper.loadImageWithPlaceholder(context, postViewHolder.postPreviewImageAlt, currentPost.getLinkPreviewImage(), 0);
                }
            }

            // The dot separator appears only when the locality is non-empty.
            String locationDetails = currentPost.getLocalityName(context);
            if (locationDetails!=null && !locationDetails.equals("")){
                postViewHolder.dotView.setVisibility(View.VISIBLE);
            }
            else {
                postViewHolder.dotView.setVisibility(View.GONE);
            }
            postViewHolder.locationView.setText(locationDetails);
            // Video and picture sections start hidden, and at most one of them is shown below.
            postViewHolder.videoPlayerLayout.setVisibility(View.GONE);
            postViewHolder.postPictureView.setVisibility(View.GONE);
            // Video post: the stored path is appended to AppHelper.mediaUrl to form the video URL,
            // the thumbnail becomes the base holder's image, and playback loops.
            if (currentPost.getFileType().equals("VIDEO")) {
                postViewHolder.videoPlayerLayout.setVisibility(View.VISIBLE);
                String videoUrl = AppHelper.mediaUrl + currentPost.getImageUrl();
                String thumbnailUrl = currentPost.getThumbImageUrl();
                if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                    postViewHolder.setImageUrl(thumbnailUrl);
                }
                postViewHolder.setImageUrl(thumbnailUrl);
                postViewHolder.setVideoUrl(videoUrl);
                postViewHolder.setLooping(true);
                if (postViewHolder.getImageUrl() != null && !postViewHolder.getImageUrl().isEmpty()) {
                    AppHelper.loadImageWithPlaceholder(context, postViewHolder.getAAH_ImageView(), postViewHolder.getImageUrl(), 0);
                }
                postViewHolder.playbackButton.setOnClickListener(new PlayPauseClickListener(this,postViewHolder));
                postViewHolder.volumeButton.setOnClickListener(new MuteToggleClickListener(this,postViewHolder));
                // Playback and volume buttons are hidden when the post has no media path.
                if (currentPost.getImageUrl().equals("")){
                    postViewHolder.volumeButton.setVisibility(View.GONE);
                    postViewHolder.playbackButton.setVisibility(View.GONE);
                }
                else{
                    postViewHolder.volumeButton.setVisibility(View.VISIBLE);
                    postViewHolder.playbackButton.setVisibility(View.VISIBLE);
                }
            } else if (!currentPost.getPostImageUrl().isEmpty() && currentPost.getFileType().equals("IMAGE")) {
                // A picture needs both a non-empty image URL and file type "IMAGE"; it loads at
                // 600 by 600.
                postViewHolder.postPictureView.setVisibility(View.VISIBLE);
                AppHelper.loadImageWithSize(context, postViewHolder.postPictureView, currentPost.getPostImageUrl(), 0, 600, 600);
            }
            AppHelper.loadImageWithPlaceholder(context, postViewHolder.userImageView, currentPost.getUserImageUrl(), R.drawable.ic_user_place_holder);
            postViewHolder.dateTimeView.setText(currentPost.getCreatedDate());

            // The plural label is used only above 1: 2 gives "2 Fours", 1 gives "1 Four", and 0
            // gives "0 Four". The same rule applies to sixes, outs and comments.
            if (currentPost.getFourCount() > 1 && currentPost.getFourCount() != 0) {
                postViewHolder.fourCountView.setText(currentPost.getFourCount() + " " + "Fours");
            } else {
                postViewHolder.fourCountView.setText(currentPost.getFourCount() + " " + "Four");
            }

            if (currentPost.getSixCount() != 0 && currentPost.getSixCount() > 1) {
                postViewHolder.sixCountView.setText(currentPost.getSixCount() + " " + "Sixes");
            } else {
                postViewHolder.sixCountView.setText(currentPost.getSixCount() + " " + "Six");
            }

            if (currentPost.getWicketCount() > 1 && currentPost.getWicketCount() != 0) {
                postViewHolder.outCountView.setText(currentPost.getWicketCount() + " " + "Outs");
            } else {
                postViewHolder.outCountView.setText(currentPost.getWicketCount() + " " + "Out");
            }
            if (currentPost.getCommentCount() > 1 && currentPost.getCommentCount() != 0) {
                postViewHolder.commentCountView.setText(currentPost.getCommentCount() + " " + "Comments");
            } else {
                postViewHolder.commentCountView.setText(currentPost.getCommentCount() + " " + "Comment");
            }

            // All three icons are reset to grey, then at most one is coloured: status 2 colours
            // six, 1 colours four, and 0 colours out, the same codes sendPostLike sends. Any other
            // status leaves all three grey.
            postViewHolder.sixIcon.setImageResource(R.drawable.cricspace_6_grey);
            postViewHolder.fourIcon.setImageResource(R.drawable.cricspace_4_grey);
            postViewHolder.outIcon.setImageResource(R.drawable.cricspace_out_grey);

            // colouring the icons based on like type
            if (currentPost.getUserStatus() == 2) {
                postViewHolder.sixIcon.setImageResource(R.drawable.cricspace_6_color);
            } else if (currentPost.getUserStatus() == 1) {
                postViewHolder.fourIcon.setImageResource(R.drawable.cricspace_4_color);
            } else if (currentPost.getUserStatus() == 0) {
                postViewHolder.outIcon.setImageResource(R.drawable.cricspace_out_color);
            }

            // isSaved marks the comment list as expanded, and the comments stored on the post are
            // then shown inline. Otherwise the list and the more-comments link are hidden.
            if (currentPost.isSaved()) {
                postViewHolder.commentIcon.setImageResource(R.drawable.cricspace_comment_color);
                postViewHolder.commandRecycler.setVisibility(View.VISIBLE);
                postViewHolder.moreCommentsView.setVisibility(View.VISIBLE);
                ArrayList<CommentModel> mCommentItems = new ArrayList<>();

                // Each JSON comment is parsed on its own, so a malformed entry is logged and
                // skipped while the rest still show.
                for (int j = 0; j < currentPost.getComments().length(); j++) {
                    try {
                        CommentModel commentModel = new CommentModel(currentPost.getComments().getJSONObject(j));
                        // Each comment is given the post's id through setPosition.
                        commentModel.setPosition(currentPost.getPostId());
                        mCommentItems.add(commentModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                postViewHolder.commandRecycler.setHasFixedSize(true);
                postViewHolder.commandRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A new comment adapter on every bind, given the post author's id and a
                // ListItemCallback that holds this adapter, the comment list and the row position.
                CricSpaceCommentAdapter cricSpaceCommentAdapter = new CricSpaceCommentAdapter(mCommentItems,
                        String.valueOf(currentPost.getUserId()), context, new ListItemCallback(this, mCommentItems, position));
                cricSpaceCommentAdapter.setSelectedPosition(position);
                postViewHolder.commandRecycler.setAdapter(cricSpaceCommentAdapter);
                postViewHolder.commandRecycler.setRecycledViewPool(sharedViewPool);
                cricSpaceCommentAdapter.notifyDataSetChanged();

            } else {
                postViewHolder.commentIcon.setImageResource(R.drawable.cricspace_comment_grey);
                postViewHolder.commandRecycler.setVisibility(View.GONE);
                postViewHolder.moreCommentsView.setVisibility(View.GONE);
            }
        }
        else if (currentPost.getPostType().equals("NEWS")){
            // News item: the same flag logic as for posts swaps the news share button for its
            // progress bar.
            postViewHolder.shareProgress.setVisibility(View.GONE);
            postViewHolder.newsShareView.setVisibility(View.VISIBLE);
            if(currentPost.isFlagged()){
                postViewHolder.shareProgress.setVisibility(View.VISIBLE);
                postViewHolder.newsShareView.setVisibility(View.GONE);
            }
            postViewHolder.showNewsLayout.setVisibility(View.VISIBLE);
            postViewHolder.showPostLayout.setVisibility(View.GONE);
            // Image, title, description and source are each hidden when empty, so a recycled card
            // shows no stale content.
            if (!currentPost.getNewsImageUrl().isEmpty()) {
                postViewHolder.newsImageView.setVisibility(View.VISIBLE);
                AppHelper.loadImageWithPlaceholder(context, postViewHolder.newsImageView, currentPost.getNewsImageUrl(), R.drawable.browsing_img_placeholder);
            } else {
                postViewHolder.newsImageView.setVisibility(View.GONE);
            }
            if(!currentPost.getTitle().isEmpty()) {
                postViewHolder.newsTitleView.setText(currentPost.getTitle());
                postViewHolder.newsTitleView.setVisibility(View.VISIBLE);
            }else postViewHolder.newsTitleView.setVisibility(View.GONE);
            if(!currentPost.getDescription().isEmpty()) {
                postViewHolder.newsDescriptionView.setText(currentPost.getDescription());
                postViewHolder.newsDescriptionView.setVisibility(View.VISIBLE);
            }else postViewHolder.newsDescriptionView.setVisibility(View.GONE);
            if(!currentPost.getSourceName().isEmpty()) {
                postViewHolder.newsSourceView.setText(currentPost.getSourceName());
                postViewHolder.newsSourceView.setVisibility(View.VISIBLE);
            }else postViewHolder.newsSourceView.setVisibility(View.GONE);

        }
        // The listeners below read the row's position at tap time, as onClick does, since a row
        // moved by a removal or an insertion above it is not bound again.
        postViewHolder.contentView.setOnClickListener(new PostClickListener(this,postViewHolder));
        // When the post has comments, a tap flips isSaved and rebinds this row to toggle the
        // inline list. With no comments, the tap opens the comment screen through the listener
        // instead.
        postViewHolder.commentLayout.setOnClickListener(v -> {

            int tapped = postViewHolder.getAdapterPosition();
            if (((Post) items.get(tapped)).getCommentCount()>0) {
                ((Post) items.get(tapped)).setSaved(!((Post) items.get(tapped)).isSaved());
                        notifyItemChanged(tapped);
                    }
            else
                listener.onCommentsClick(tapped);

        });
        postViewHolder.postPictureView.setOnClickListener(new PostActionClickListener(this,postViewHolder));
    }

    /**
     * Builds the report body for one comment and posts it to report-post-comment. viewId indexes
     * the comment list and position indexes items. ADDL_INFO is added only for non-empty text, and
     * only the OTHER path passes any.
     */
    private void sendReport(String status, String additionalInfo, int viewId, ArrayList<CommentModel> mCommentItems, int position) {
        JSONObject reportLike = new JSONObject();
        try {
            reportLike.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            reportLike.put("REPORT_STATUS", status);
            reportLike.put("POST_ID", ((Post) items.get(position)).getPostId());
            reportLike.put("COMMENT_ID", mCommentItems.get(viewId).getCommentId());
            if (!additionalInfo.isEmpty()) {
                reportLike.put("ADDL_INFO", additionalInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ReportPostCallback receives both the row position and the comment index.
        AppHelper.callApi("CricSpace", "report-post-comment", reportLike.toString(), logTag, context, new ReportPostCallback(MainAdapter.this, position, viewId));
    }

    /**
     * Opens a report dialog for one comment. The reason is taken from the checked radio button's
     * label, so the mapping depends on the layout's labels matching the strings compared below.
     */
    private void showReportDialog(int pos, ArrayList<CommentModel> mCommentItems, int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        alertDialogBuilder.setTitle("Report The Comment");
        final View promptsView = layoutInflater.inflate(R.layout.custom_alert_dialog_for_report_post, null);

        final RadioGroup radioGroup = promptsView.findViewById(R.id.radio_Report);

        final TextView submitButton = promptsView.findViewById(R.id.btnDisplay);
        final EditText addInfoEditText = promptsView.findViewById(R.id.add_info);
        RadioButton radioButtonOthers = promptsView.findViewById(R.id.others);
        RadioButton radioButtonSpam = promptsView.findViewById(R.id.feels_spam);
        RadioButton radioButtonBadBehaviour = promptsView.findViewById(R.id.bad_behaviour);
        RadioButton radioButtonPhoto = promptsView.findViewById(R.id.inappropriate_photo);
        RadioButton radioButtonMessages = promptsView.findViewById(R.id.inappropriate_message);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.create();
        // The photo reason is hidden, so users cannot pick it.
        radioButtonPhoto.setVisibility(View.GONE);
        // Reset for each dialog, so an Others choice from an earlier dialog is not reused.
        reportChoice=0;
        // Others clears the radio group and enables the free-text field. After clearCheck no
        // button in the group is checked, so submit falls through to the reportChoice branch.
        radioButtonOthers.setOnClickListener(v -> {
            radioGroup.clearCheck();
            addInfoEditText.setEnabled(true);
            addInfoEditText.requestFocus();
            reportChoice=1;
        });

        // Picking a listed reason unchecks Others and disables the text field. reportChoice stays
        // 1 if Others was tapped earlier, but submit checks the group first, so the listed reason
        // wins.
        radioButtonBadBehaviour.setOnClickListener(v -> {
            radioButtonOthers.setChecked(false);
            addInfoEditText.setEnabled(false);
        });

        radioButtonPhoto.setOnClickListener(v -> {
            radioButtonOthers.setChecked(false);
            addInfoEditText.setEnabled(false);
        });

        radioButtonMessages.setOnClickListener(v -> {
            radioButtonOthers.setChecked(false);
            addInfoEditText.setEnabled(false);
        });

        radioButtonSpam.setOnClickListener(v -> {
            radioButtonOthers.setChecked(false);
            addInfoEditText.setEnabled(false);
        });

        submitButton.setOnClickListener(v -> {

            // get selected radio button from radioGroup
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // find the radio button by returned id
            final RadioButton radioButton = promptsView.findViewById(selectedId);

            // A checked reason maps to MESSAGE, PHOTO, BEHAVIOUR or SPAM. With nothing checked and
            // Others tapped, the trimmed text is sent as OTHER. With neither, nothing is sent.
            if (radioButton != null) {
                if (radioButton.getText().toString().equals("Inappropriate Messages")) {
                    sendReport("MESSAGE", "", pos, mCommentItems, position);
                    Log.e("1=", "Inappropriate Messages");
                }
                else if (radioButton.getText().toString().equals("Inappropriate Photo")) {
                    sendReport("PHOTO", "", pos, mCommentItems, position);
                    Log.e("2=", "Inappropriate Photo");
                }
                else if (radioButton.getText().toString().equals("Bad Behaviour")) {
                    sendReport("BEHAVIOUR", "", pos, mCommentItems, position);
                    Log.e("3=", "BEHAVIOUR");
                }
                else if (radioButton.getText().toString().equals("Feels like Spam")) {
                    sendReport("SPAM", "", pos, mCommentItems, position);
                    Log.e("4=", "SPAM");
                }
            }
            else if (reportChoice==1) {
                sendReport("OTHER", addInfoEditText.getText().toString().trim(), pos, mCommentItems, position);
                Log.e("5=", "OTHER");
            }
            // Submit dismisses the dialog whether or not a report was sent.
            if (reportDialog!=null){
                reportDialog.dismiss();
            }
        });

        // show() builds and displays the dialog. The result is stored here, and the submit
        // handler, which can only run after this, reads it.
        reportDialog = alertDialogBuilder.show();

    }

    /**
     * Blocks the author of the comment at pos through update-blocking. The body is hand-assembled
     * JSON with all three values as strings, and DeleteItemCallback receives the comment list and
     * index.
     */
    private void blockComment(int pos, ArrayList<CommentModel> mCommentItems) {

        CommentModel model=mCommentItems.get(pos);

        String blockComment = "{" + "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) + "\"";
        blockComment += "," + "\"REFERENCE_ID\":\"" + model.getUserId() + "\"";
        blockComment += "," + "\"IS_BLOCK\":\"" + "1" + "\"";
        AppHelper.callApi("Connections", "update-blocking", blockComment + "}", logTag, context, new DeleteItemCallback(this, mCommentItems, pos));
    }

    /**
     * Builds the options menu for the post at position. The post and position are captured when
     * the menu opens, and every action uses them.
     */
    private void showPostMenu(View anchor, int position) {
        Post post = (Post) items.get(position);
        android.support.v7.widget.PopupMenu popupMenu = new android.support.v7.widget.PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.cric_space_item_menu, popupMenu.getMenu());
        // Ownership is a string comparison with the stored user id. With no stored id (""), no
        // post matches, so every post is offered report and block, subject to their feature
        // switches.
        if (userId.equals(String.valueOf(post.getUserId()))) {
            if(AppHelper.isCricspaceEditComment(context)){
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(true);
            }else popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
            if(AppHelper.isCricspaceDeleteComment(context)){
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
            }else popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_report).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_block).setVisible(false);

        } else {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
            if(AppHelper.isCricspaceReportComment(context)){
                popupMenu.getMenu().findItem(R.id.action_report).setVisible(true);
            }else popupMenu.getMenu().findItem(R.id.action_report).setVisible(false);
            if(AppHelper.isCricspaceBlockCommentedUser(context)){
                popupMenu.getMenu().findItem(R.id.action_block).setVisible(true);
            }else popupMenu.getMenu().findItem(R.id.action_block).setVisible(false);
        }

        // Returns false, leaving the event unconsumed; each action has already run by then.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_edit:
                    listener.editPost(post.getPostId(), post.getPostImageUrl(), post.getPostText(), post.getUserId(), position);
                    break;
                case R.id.action_delete:
                    // Hides edit on this menu object after the delete request starts.
                    deletePost(position);
                    popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
                    break;
                case R.id.action_report:
                    listener.reportPost(post.getPostId(), position);
                    break;
                case R.id.action_block:
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.create();
                    alert.setMessage("Are you sure to block this user?");
                    alert.setPositiveButton("YES",(v, buttonId) -> {

                        // Blocks only for a non-negative position, since blockUser looks the post
                        // up in items.
                        if (position >= 0) {
                            blockUser(position);
                        }
                    });
                    alert.setNegativeButton("NO", (v, buttonId) -> v.dismiss());
                    alert.show();
                    break;
                default:
                    break;
            }
            return false;
        });

        popupMenu.show();
    }

    /**
     * Blocks the author of the post at position with the same hand-built body as blockComment.
     * MessageCallback receives only the adapter.
     */
    private void blockUser(int position) {
        final Post post = (Post) items.get(position);
        String blockComment = "{" + "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) + "\"";
        blockComment += "," + "\"REFERENCE_ID\":\"" + post.getUserId() + "\"";
        blockComment += "," + "\"IS_BLOCK\":\"" + "1" + "\"";
        AppHelper.callApi("Connections", "update-blocking", blockComment + "}", logTag, context, new MessageCallback(MainAdapter.this));
    }

    /**
     * Sends delete-post for the post at position. StatusCheckCallback receives that position for
     * the response.
     */
    private void deletePost(int position) {
        final int postId = ((Post) items.get(position)).getPostId();
        JSONObject removePost = new JSONObject();
        try {
            removePost.put("POST_ID", postId);
            removePost.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "delete-post", removePost.toString(), logTag, context, new StatusCheckCallback(MainAdapter.this, position));
    }


    /**
     * Sends a like of one type for the post at position. isAdded is the value sent for the chosen
     * column, but it becomes 0 when the post already has that type. Example: with status 1 (four),
     * tapping four sends FOUR 0, while tapping six sends SIX 1 with FOUR and WICKET 0. A negative
     * position sends nothing.
     */
    private void sendPostLike(final int isAdded, final int type, int position) {
        int postUserId;
        int likeType;
        if (position >= 0) {
            Post post;
            post = (Post) items.get(position);
            postUserId = post.getUserId();
            int flag;
            likeType = post.getUserStatus();
            // tapping the already chosen type removes the like
            if (type == likeType) {
                flag = 0;
            } else {
                flag = isAdded;
            }
            JSONObject likeObj = new JSONObject();
            try {
                likeObj.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
                // USER_ID is read from preferences at send time, not from the userId field.
                likeObj.put("USER_ID", prefs.getString("USER_ID", ""));
                likeObj.put("POST_ID", post.getPostId());
                likeObj.put("POST_USER_ID", postUserId);
                // Exactly one column carries the flag and the other two are sent as 0. A type
                // other than 0, 1 or 2 sends no like columns.
                if (type == 1) {
                    likeObj.put("SIX", 0);
                    likeObj.put("FOUR", flag);
                    likeObj.put("WICKET", 0);
                }
                else if (type == 2) {
                    likeObj.put("SIX", flag);
                    likeObj.put("FOUR", 0);
                    likeObj.put("WICKET", 0);
                }
                else if (type == 0) {
                    likeObj.put("SIX", 0);
                    likeObj.put("FOUR", 0);
                    likeObj.put("WICKET", flag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ExtraDataCallback receives the row position for the response.
            AppHelper.callApi("CricSpace", "add-post-like", likeObj.toString(), logTag, context, new ExtraDataCallback(this, position));
        }
    }

    /**
     * Shares a news card. It builds a BranchUniversalObject with the news link as metadata,
     * requests a short URL, and opens the share sheet from that request's callback.
     */
    private void shareNews(int position, String imageUrl) {

        final Post post = (Post) items.get(position);

        String newsTitle = post.getTitle();
        // An empty news title falls back to the full name read at construction, followed by
        // AppHelper.SHARE_POST_MESSAGE.
        if(newsTitle.equals(""))
            newsTitle = userFullName + " " + AppHelper.SHARE_POST_MESSAGE;
        io.branch.indexing.BranchUniversalObject buo = new io.branch.indexing.BranchUniversalObject()
                .setCanonicalIdentifier("app/launch")
                .setTitle(AppHelper.getAppName(context) + " News")
                .setContentDescription(newsTitle)
                .setContentImageUrl(imageUrl)
                .setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        io.branch.referral.util.ContentMetadata lp = new io.branch.referral.util.ContentMetadata();
        lp.addCustomMetadata("install", "true");
        lp.addCustomMetadata("TYPE", "NEWS");
        lp.addCustomMetadata("news_url", post.getLink()+"");
        buo.setContentMetadata(lp);

        // Link properties carry the channel, campaign and control parameters, and the same object
        // is later passed to the share sheet.
        final io.branch.referral.util.LinkProperties ss = new io.branch.referral.util.LinkProperties().setChannel("url_share").setFeature("sharing").addTag("news share").setCampaign("cricspace");
        String desktop_url= AppHelper.WEBSITE_URL;
        ss.addControlParameter("$desktop_url", desktop_url);
        ss.addControlParameter("mobile", prefs.getString("MOBILE", "-"));
        ss.addControlParameter("news_url", post.getLink()+"");
        ss.addControlParameter("TYPE", "NEWS");
        // custom_random is the current time in milliseconds, so the parameters differ on every
        // share.
        ss.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));

        // Share sheet style: title, preferred apps and theme. Unlike the post sheet, this one is
        // not full width.
        io.branch.referral.util.ShareSheetStyle sp = new io.branch.referral.util.ShareSheetStyle(context, AppHelper.getAppName(context) + " News", newsTitle);
        sp.setCopyUrlStyle(context.getResources().getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard");
        sp.setMoreOptionStyle(context.getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more");
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WHATS_APP);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.GMAIL);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.HANGOUT);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.INSTAGRAM);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WECHAT);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.TWITTER);
        sp.setAsFullWidthStyle(false);
        sp.setSharingTitle("Share With");
        sp.setStyleResourceID(R.style.share_Sheet);

        // The share sheet opens only when this first callback reports no error. context must be
        // castable to AppCompatActivity here.
        buo.generateShortUrl(context, ss, (url, error) -> {
            if (error == null) {
                buo.showShareSheet((android.support.v7.app.AppCompatActivity) context, ss, sp, new BranchShareCallback(MainAdapter.this, position));
            } else {
                Log.e(logTag, "share link " + error);
                // On failure the flag is cleared and the row is rebound, which brings back the
                // news share button.
                post.setFlagged(false);
                notifyItemChanged(position);
            }
        });

    }

    /**
     * Shares a user post the same way as shareNews, but with post_id metadata and the preview
     * image chosen in onClick.
     */
    private void sharePost(int position, String imageTransfer) {

        final Post post = (Post) items.get(position);

        // The sharer's name is re-read from preferences and falls back to the name read at
        // construction. An empty stored name and a field of "A B" give "A B", a space, and
        // AppHelper.SHARE_POST_MESSAGE.
        String userName = prefs.getString("USER_FULL_NAME","");
        if(userName.equals(""))
            userName = userFullName;
        userName = userName + " " + AppHelper.SHARE_POST_MESSAGE;
        io.branch.indexing.BranchUniversalObject buo = new io.branch.indexing.BranchUniversalObject()
                .setCanonicalIdentifier("app/launch")
                .setTitle(AppHelper.getAppName(context))
                .setContentDescription(userName)
                .setContentImageUrl(imageTransfer)
                .setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        io.branch.referral.util.ContentMetadata lp = new io.branch.referral.util.ContentMetadata();
        lp.addCustomMetadata("install", "true");
        lp.addCustomMetadata("TYPE", "POST");
        lp.addCustomMetadata("post_id", post.getPostId()+"");
        buo.setContentMetadata(lp);

        final io.branch.referral.util.LinkProperties ss = new io.branch.referral.util.LinkProperties().setChannel("url_share").setFeature("sharing").addTag("post share").setCampaign("cricspace");
        String desktop_url= AppHelper.WEBSITE_URL;
        ss.addControlParameter("$desktop_url", desktop_url);
        ss.addControlParameter("mobile", prefs.getString("MOBILE", "-"));
        ss.addControlParameter("post_id", post.getPostId()+"");
        ss.addControlParameter("TYPE", "POST");
        ss.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));

        io.branch.referral.util.ShareSheetStyle sp = new io.branch.referral.util.ShareSheetStyle(context, AppHelper.getAppName(context), userName);
        sp.setCopyUrlStyle(context.getResources().getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard");
        sp.setMoreOptionStyle(context.getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more");
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WHATS_APP);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.GMAIL);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.HANGOUT);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.INSTAGRAM);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WECHAT);
        sp.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.TWITTER);
        // Unlike the news sheet, this one is full width with a divider height of 1.
        sp.setAsFullWidthStyle(true);
        sp.setSharingTitle("Share With");
        sp.setStyleResourceID(R.style.spinner_style);
        sp.setDividerHeight(1);

        // Same two-step flow as shareNews: the sheet opens only after a short URL is generated,
        // and context must be an AppCompatActivity for the cast.
        buo.generateShortUrl(context, ss, (url, error) -> {
            if (error == null) {
                buo.showShareSheet((android.support.v7.app.AppCompatActivity) context, ss, sp, new BranchDeepLinkCallback(MainAdapter.this,position));
            } else {
                Log.e(logTag, "share link " + error);
                // Clearing the flag and rebinding brings back the post's share button after a
                // failed link.
                post.setFlagged(false);
                notifyItemChanged(position);
            }
        });

    }

    /**
     * Runs TextCrawler.makePreview on the news item's link. DownloadResultListener receives the
     * row position and handles the result.
     */
    private void shortenNewsLink(int position) {

        String longUrl = ((Post) items.get(position)).getLink();
        com.leocardz.link.preview.library.TextCrawler client =  new com.leocardz.link.preview.library.TextCrawler();
        client.makePreview(new DownloadResultListener(this, position), longUrl);
    }
}
