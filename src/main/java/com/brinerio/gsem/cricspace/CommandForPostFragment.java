/*
 * Shows one post in detail with its reactions and a paged comment list, and sends actions on it to
 * the server through AppHelper.callApi. The host must implement OnPostActionListener: onAttach
 * stores it, onCreate reads the seven arguments built by newInstance, and onCreateView binds the
 * views, hides controls AppHelper does not allow, takes the Post from the host and requests the
 * post details. bindPost fills the views from a Post and ends by requesting a page of comments for
 * the comments list shared with CricSpaceCommentAdapter. Reactions, comments, reports, blocking
 * and deletion each build a request and hand the reply to a callback object built with this
 * fragment, while sharing goes through a Branch short link. Every callApi request carries
 * requestTag, and onDestroy unregisters the broadcast receiver and cancels those requests.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leocardz.link.preview.library.TextCrawler;

import com.brinerio.dya.R;
import com.brinerio.gsem.GlideAppHelper;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandForPostFragment extends android.support.v4.app.Fragment {

    /**
     * The same receiver object must be handed to registerReceiver and to unregisterReceiver, so it
     * is built once per fragment instance and kept in a final field.
     */
    private final BroadcastReceiver postAddedReceiver = new CommandPostReceiver(this);
    /**
     * Bundle keys shared by newInstance and onCreate. ARG_PARAM3 is the only key written with
     * putInt and read with getInt; every other key holds a String.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    @BindView(R.id.firstrecyclerview)
    RecyclerView firstrecyclerview;
    /**
     * The post on screen, taken from listener.getPost() in onCreateView. likePost, deletePost,
     * showFullImage, playVideo and the followLike methods do nothing while it is null; the count,
     * share, edit, report, refresh and block paths read it directly.
     */
    Post post;
    CommentModel pendingComment = null;
    String draftText = "";
    /**
     * Set by bindPost to the post's first URL when that URL matches the YouTube pattern there;
     * otherwise it stays empty, and bindPost does not clear a value set earlier.
     */
    String youtubeUrl = "";
    ViewGroup container;
    AlertDialog reportDialog;
    @BindView(R.id.sharePostLoad)
    ProgressBar sharePostLoad;
    CommentModel selectedComment;
    int commentCount;
    SharedPreferences prefs;
    /**
     * Post id from the first argument, kept as text. loadComments, addComment and editComment turn
     * it into a number with Integer.parseInt, while loadPostDetails sends it unchanged inside
     * quotes.
     */
    String postId;
    /**
     * Starts as the second argument and is replaced in bindPost by the owner id of the bound post;
     * showPostMenu compares it with currentUserId to choose the owner menu or the visitor menu.
     */
    private String userId;
    /**
     * Position of this post in the host, read from the int argument and handed back with the
     * edited post in editPost.
     */
    int postPosition;
    String postImageUrl;
    String postContentParam;
    String postType;
    /**
     * Owner id from the seventh argument. It is sent as POST_USER_ID in the like, comment, report
     * and delete requests and is given to CricSpaceCommentAdapter.
     */
    String postUserId;
    CricSpaceCommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Host callback set in onAttach and cleared in onDetach; onCreateView reads the Post from it,
     * and the likers, share and edit actions report through it.
     */
    OnPostActionListener listener;
    @BindView(R.id.sharePost)
    ImageView sharePost;
    @BindView(R.id.imgPostPlayPicture)
    ImageView imgPostPlayPicture;
    LinearLayout postedUrlLayout;
    LinearLayout postedYtUrlLayout;
    TextView postContent;
    TextView ytPostContent;
    ImageView postImage;
    ImageView ytPostImage;
    ImageView videoThumbnail;
    TextView title;
    TextView description;
    TextView url;
    TextView ytTitle;
    TextView ytDescription;
    TextView ytUrl;
    int otherReasonSelected = 0;
    FrameLayout videoLayout;
    SharedPreferences userPrefs;
    /**
     * Logged-in user id from the "USER_ID" preference. With no stored value it is "0", which still
     * parses as a number in addComment and editComment.
     */
    String currentUserId = "";
    @BindView(R.id.three_dot_menu)
    ImageView threeDotmenu;
    /**
     * Set to 1 each time showPostMenu opens the popup.
     */
    int menuOpened = 0;
    @BindView(R.id.progress_load_post_details)
    FrameLayout postLoad;
    Animation animation;
    DampedOscillationInterpolator postHelper;

    // Declare variables for the views
    @BindView(R.id.ivPostImage)
    ImageView imgPostPicture;
    @BindView(R.id.ivUserImage)
    ImageView imgUser;

    @BindView(R.id.txtLocality)
    TextView txtlocation;

    @BindView(R.id.txtPostContent)
    TextView txtPostContent;
    @BindView(R.id.txtUserName)
    TextView txtUserName;

    @BindView(R.id.txtDateTime)
    TextView txtDateTime;

    @BindView(R.id.txt_chat_message)
    EditText txt_chat_message;
    @BindView(R.id.button_chat_message_send)
    ImageView button_chat_message_send;
    @BindView(R.id.scroll)
    NestedScrollView commentsScroll;
    @BindView(R.id.txtFourCount)
    TextView txtFourCount;

    @BindView(R.id.txtSixCount)
    TextView txtSixCount;

    @BindView(R.id.txtOutCount)
    TextView txtOutCount;

    @BindView(R.id.txtCommentCount)
    TextView txtCommentCount;

    @BindView(R.id.imgFour)
    ImageView imgFour;

    @BindView(R.id.imgSix)
    ImageView imgSix;

    @BindView(R.id.imgOut)
    ImageView imgOut;

    @BindView(R.id.imgComment)
    ImageView imgComment;
    @BindView(R.id.show_post)
    LinearLayout show_post;
    @BindView(R.id.layoutFour)
    LinearLayout layoutFour;

    @BindView(R.id.layoutSix)
    LinearLayout layoutSix;

    @BindView(R.id.layoutOut)
    LinearLayout layoutOut;

    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;
    @BindView(R.id.imgPostVideo)
    ImageView postedVideo;

    @BindView(R.id.layoutShare)
    FrameLayout layoutShare;
    @BindView(R.id.layoutWriteComment)
    CardView writeComment;
    @BindView(R.id.layoutViewLike)
    LinearLayout viewLikeLayout;

    @BindView(R.id.back_button)
    ImageView back_button;

    int fourCount = 0;
    int sixCount = 0;
    InputMethodManager inputMethodManager;
    /**
     * Comments held for the list. The same list object goes to the CricSpaceCommentAdapter
     * constructor, and reportComment and blockCommentUser read entries from it by position.
     */
    ArrayList<CommentModel> comments = new ArrayList<>();
    ArrayList<String> commentTexts = new ArrayList<>();
    /**
     * Page number sent as CURRENT_PAGE by loadComments; it starts at 1.
     */
    int currentPage = 1;
    /**
     * Every request this fragment sends carries this tag. onDestroy passes it to the request queue on
     * teardown.
     */
    String requestTag = "PostDetails";
    /**
     * Read from the same preference key as currentUserId but with an empty default, so the two
     * differ when no user id is stored.
     */
    private String loggedUserId;

    public CommandForPostFragment() {
        // Required empty public constructor
    }

    /**
     * Requests one page of comments for postId at currentPage. A JSONException is only printed, so
     * the request still goes out with whatever fields were added; a NumberFormatException from
     * Integer.parseInt is not caught there and ends the call before callApi.
     */
    final void loadComments() {
        JSONObject req = new JSONObject();
        try {
            req.put("POST_ID", Integer.parseInt(postId));
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("CURRENT_PAGE", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "get-all-comments", req.toString(),
                requestTag, getContext(), new CommentsLoadCallback(this));

    }

    /**
     * The arguments map in order to postId, userId, postPosition, postImageUrl, postContentParam,
     * postType and postUserId, as read back in onCreate. Keep the two in step.
     */
    public static CommandForPostFragment newInstance(String param1, String param2, int param3
            , String param4, String param5, String param6, String param7) {
        CommandForPostFragment fragment = new CommandForPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The position is the one int argument; onCreate reads it with getInt, which gives 0 when
        // the key is absent.
        args.putInt(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putString(ARG_PARAM6, param6);
        args.putString(ARG_PARAM7, param7);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rewrites the four count labels from the post field. Each test reduces to count > 1, so 0 and
     * 1 take the singular word and larger counts the plural: 0 gives "0 Four", 1 gives "1 Four", 3
     * gives "3 Fours".
     */
    void updateCountViews() {
        if (post.getFourCount() != 0 && post.getFourCount() > 1) {
            txtFourCount.setText(post.getFourCount() + " Fours");
        } else {
            txtFourCount.setText(post.getFourCount() + " Four");
        }
        if (post.getSixCount() != 0 && post.getSixCount() > 1) {
            txtSixCount.setText(post.getSixCount() + " Sixes");
        } else {
            txtSixCount.setText(post.getSixCount() + " Six");
        }

        if (post.getWicketCount() != 0 && post.getWicketCount() > 1) {
            txtOutCount.setText(post.getWicketCount() + " Outs");
        } else {
            txtOutCount.setText(post.getWicketCount() + " Out");
        }

        if (post.getCommentCount() != 0 && post.getCommentCount() > 1) {
            txtCommentCount.setText(post.getCommentCount() + " Comments");
        } else {
            txtCommentCount.setText(post.getCommentCount() + " Comment");
        }
    }

    /**
     * Sets the reaction icons from the user status: 1 colours four, 2 colours six, 0 colours out,
     * and any other value, such as the -1 that likePost stores when a reaction is undone, greys
     * all three. Only the 0 branch returns early, so the out icon stays coloured there and is
     * greyed by the last line in every other case.
     */
    void updateLikeImages() {
        int userLike = post.getUserStatus();
        if (userLike == 2) {
            imgSix.setImageResource(R.drawable.cricspace_6_color);
            imgFour.setImageResource(R.drawable.cricspace_4_grey);
        } else if (userLike == 1) {
            imgFour.setImageResource(R.drawable.cricspace_4_color);
            imgSix.setImageResource(R.drawable.cricspace_6_grey);
        } else if (userLike == 0) {
            imgOut.setImageResource(R.drawable.cricspace_out_color);
            imgSix.setImageResource(R.drawable.cricspace_6_grey);
            imgFour.setImageResource(R.drawable.cricspace_4_grey);
            return;
        } else {
            imgSix.setImageResource(R.drawable.cricspace_6_grey);
            imgFour.setImageResource(R.drawable.cricspace_4_grey);
        }
        imgOut.setImageResource(R.drawable.cricspace_out_grey);
    }

    /**
     * Fills the header, media, text, counts and reaction icons from postData, then requests
     * comments. getPostImageUrl, getFileType and getPostText must not return null, because equals
     * and trim are called on them. The local postImageUrl hides the field of the same name, which
     * this method leaves unchanged.
     */
    void bindPost(Post postData) {
        AppHelper.loadImageWithPlaceholder(getActivity(), imgUser, postData.getUserImageUrl(), R.drawable.cric_space_user);
        userId = "" + postData.getUserId();

        String postImageUrl = postData.getPostImageUrl();
        String fileType = postData.getFileType();

        // A non-empty path is loaded through Glide with AppHelper.mediaUrl in front of it; an
        // empty path hides the picture.
        if (!postImageUrl.equals("")) {
            imgPostPicture.setVisibility(View.VISIBLE);
            GlideAppHelper.with(getContext())
                    .load(AppHelper.mediaUrl + postData.getPostImageUrl())
                    .placeholder(R.drawable.deafult_image_loader)

                    .into(imgPostPicture);

        } else {
            imgPostPicture.setVisibility(View.GONE);
        }
        // IMAGE hides the video views, VIDEO hides the picture and shows the video layout and play
        // icon; any other file type leaves the views as the picture check above set them.
        if (fileType.equals("IMAGE")) {

            videoLayout.setVisibility(View.GONE);
            postedVideo.setVisibility(View.GONE);

        } else if (fileType.equals("VIDEO")) {
            imgPostPicture.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            postedVideo.setVisibility(View.VISIBLE);
            imgPostPlayPicture.setVisibility(View.VISIBLE);

            // The video thumbnail goes through AppHelper.loadImage with the stored path as it is,
            // without the mediaUrl prefix used for the picture.
            if (!postImageUrl.equals("")) {
                postedVideo.setVisibility(View.VISIBLE);
                AppHelper.loadImage(getActivity(), postedVideo, postData.getPostImageUrl());
            } else {
                postedVideo.setVisibility(View.GONE);
            }

        }

        // Text made only of spaces counts as empty: "  " trims to "" and hides the text view. A
        // link preview is fetched only when there is text and URLUtil accepts the first URL.
        String postText = postData.getPostText();
        postText = postText.trim();
        if (postText.equals("")) {
            txtPostContent.setVisibility(View.GONE);

        } else {
            txtPostContent.setVisibility(View.VISIBLE);
            if (URLUtil.isValidUrl(postData.getFirstUrl())) {
                showLinkPreview(postData.getFirstUrl());
            }

        }
        // The trimmed text is set even when the view is hidden, so the view does not keep text
        // from an earlier bind.
        txtPostContent.setText(postText);

        txtUserName.setText(postData.getPostedBy());
        txtlocation.setText(postData.getLocalityName(getActivity()));

        txtDateTime.setText(postData.getCreatedDate());
        if (postData.getFourCount() != 0 && postData.getFourCount() > 1) {
            txtFourCount.setText(postData.getFourCount() + " Fours");
        } else {
            txtFourCount.setText(postData.getFourCount() + " Four");
        }
        if (postData.getSixCount() != 0 && postData.getSixCount() > 1) {
            txtSixCount.setText(postData.getSixCount() + " Sixes");
        } else {
            txtSixCount.setText(postData.getSixCount() + " Six");
        }
        if (postData.getWicketCount() != 0 && postData.getWicketCount() > 1) {
            txtOutCount.setText(postData.getWicketCount() + " Outs");
        } else {
            txtOutCount.setText(postData.getWicketCount() + " Out");
        }
        if (postData.getCommentCount() != 0 && postData.getCommentCount() != 1) {
            txtCommentCount.setText(postData.getCommentCount() + " Comments");
        } else {
            txtCommentCount.setText(postData.getCommentCount() + " Comment");
        }

        // updateCountViews reads the post field rather than postData and sets the same four labels
        // again, so the counts on screen after this call are those of post.
        updateCountViews();
        // Unlike updateLikeImages, this only colours the icon matching the status and greys none,
        // so icons coloured earlier stay coloured.
        int userStatus = postData.getUserStatus();
        if (userStatus == 2) {
            imgSix.setImageResource(R.drawable.cricspace_6_color);
        } else if (userStatus == 1) {
            imgFour.setImageResource(R.drawable.cricspace_4_color);
        } else if (userStatus == 0) {
            imgOut.setImageResource(R.drawable.cricspace_out_color);
        }
        String check_if_url = postData.getFirstUrl();

        // Remember the first URL when it points to a YouTube video
        if (postData.getPostText() != null) {
            String firstUrl = postData.getFirstUrl();
            if (firstUrl != null && !firstUrl.isEmpty()) {
                String pattern = "https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\/|bit\\.ly\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*";
                if (firstUrl.matches(pattern)) {
                    youtubeUrl = firstUrl;
                }
            }
        }

        // Each bindPost call sends one more comment request for the current value of currentPage.
        loadComments();
    }

    /**
     * Opens the picture viewer for the post's image; openImage ignores an empty path.
     */
    void showFullImage() {
        if (post != null) {
            openImage(post.getPostImageUrl());
        }
    }

    void playVideo() {
        if (post != null) {
            String videoUrl = post.getImageUrl();
            videoUrl = AppHelper.mediaUrl + post.getImageUrl();
            Uri uri = Uri.parse(videoUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
        }
    }

    /**
     * Builds a Branch link for the post and shows Branch's share sheet. The postText argument
     * becomes the link's content image URL, the description is the "USER_FULL_NAME" preference
     * (default "0") followed by AppHelper.SHARE_POST_MESSAGE, and the post id goes into both the
     * metadata and the link's control parameters.
     */
    void shareBranchPost(int postPosition, String postText) {
        String description = userPrefs.getString("USER_FULL_NAME", "0") + " " + AppHelper.SHARE_POST_MESSAGE;
        String title = AppHelper.getAppName(getContext());

        String uri = postText;
        io.branch.indexing.BranchUniversalObject universalObject = new io.branch.indexing.BranchUniversalObject();
        universalObject.setCanonicalIdentifier("app/launch");
        universalObject.setTitle(title);
        universalObject.setContentDescription(description);
        universalObject.setContentImageUrl(uri);
        universalObject.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        io.branch.referral.util.ContentMetadata properties = new io.branch.referral.util.ContentMetadata();
        properties.addCustomMetadata("install", "true");
        properties.addCustomMetadata("TYPE", "POST");
        properties.addCustomMetadata("post_id", "" + post.getPostId());

        universalObject.setContentMetadata(properties);

        LinkProperties linkProperties = new LinkProperties();
        linkProperties.setChannel("url_share");
        linkProperties.setFeature("sharing");
        linkProperties.addTag("post share");
        linkProperties.setCampaign("cricspace");
        linkProperties.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        linkProperties.addControlParameter("mobile", userPrefs.getString("MOBILE", "-"));
        linkProperties.addControlParameter("post_id", "" + post.getPostId());
        linkProperties.addControlParameter("TYPE", "POST");
        // The current time in milliseconds, so links made at different moments carry different
        // parameters.
        linkProperties.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));

        ShareSheetStyle shareDialog = new ShareSheetStyle(getActivity(), "Check this out!", description);
        shareDialog.setCopyUrlStyle(getActivity().getResources().getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard");
        shareDialog.setMoreOptionStyle(getActivity().getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more");

        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WHATS_APP);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.GMAIL);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.HANGOUT);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.INSTAGRAM);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.WECHAT);
        shareDialog.addPreferredSharingOption(io.branch.referral.SharingHelper.SHARE_WITH.TWITTER);

        shareDialog.setAsFullWidthStyle(true);
        shareDialog.setSharingTitle("Share With");

        // generateShortUrl answers asynchronously; the sheet appears only when no error comes
        // back, and on error nothing is shown. The host activity must be an AppCompatActivity for
        // the cast to succeed.
        universalObject.generateShortUrl(getActivity(), linkProperties, (url, error) -> {
            if (error == null) {

                universalObject.showShareSheet((android.support.v7.app.AppCompatActivity) getActivity(), linkProperties, shareDialog, new SharePostCallback(this));
            }
        });
    }

    /**
     * Opens the post's popup menu. When the bound owner id equals currentUserId, edit and delete
     * follow their AppHelper permissions and report and block are hidden; for anyone else it is
     * the reverse. For example currentUserId "42" with userId "42" gives the owner menu.
     */
    void showPostMenu(View v) {
        menuOpened = 1;
        android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(R.menu.cric_space_item_menu, popup.getMenu());


        // String.valueOf(null) is "null", which is not empty, so a null userId passes the first
        // test and is stopped by the second; an empty userId skips both branches and leaves every
        // item as the menu resource defines it.
        if (!String.valueOf(userId).isEmpty() && userId != null) {
            if (currentUserId.equals(String.valueOf(userId))) {
                if (AppHelper.isCricspaceEditPost(getContext())) {
                    popup.getMenu().findItem(R.id.action_edit).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                }
                if (AppHelper.isCricspaceDeletePost(getContext())) {
                    popup.getMenu().findItem(R.id.action_delete).setVisible(true);

                } else {
                    popup.getMenu().findItem(R.id.action_delete).setVisible(false);

                }
                popup.getMenu().findItem(R.id.action_report).setVisible(false);
                popup.getMenu().findItem(R.id.action_block).setVisible(false);

            } else {
                popup.getMenu().findItem(R.id.action_delete).setVisible(false);
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
                if (AppHelper.isCricspaceReportPost(getContext())) {
                    popup.getMenu().findItem(R.id.action_report).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_report).setVisible(false);
                }
                if (AppHelper.isCricspaceBlockPostedUser(getContext())) {
                    popup.getMenu().findItem(R.id.action_block).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_block).setVisible(false);

                }

            }
        }

        popup.setOnMenuItemClickListener(new PostMenuClickListener(this));

        popup.show();
    }

    /**
     * Builds the report dialog from its own layout, only while the fragment is attached. Each
     * reason radio button gets a listener that knows the "others" button and the extra-info field,
     * the "others" button gets the group and the extra-info field, and the submit text gets the
     * group and the whole dialog view.
     */
    public void showReportDialog() {
        if (getActivity() != null) {
            // Create custom dialog object
            AlertDialog.Builder submitDialog = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            submitDialog.setTitle("Report The Post");
            View submitAndEditDialog = inflater.inflate(R.layout.custom_alert_dialog_for_report_post, null);
            final RadioGroup group = submitAndEditDialog.findViewById(R.id.radio_Report);
            final TextView button = submitAndEditDialog.findViewById(R.id.btnDisplay);
            final EditText editText = submitAndEditDialog.findViewById(R.id.add_info);
            final RadioButton other = submitAndEditDialog.findViewById(R.id.others);
            final RadioButton spam = submitAndEditDialog.findViewById(R.id.feels_spam);
            final RadioButton badBehaviour = submitAndEditDialog.findViewById(R.id.bad_behaviour);
            final LinearLayout otherInfoLayout = submitAndEditDialog.findViewById(R.id.other_info);
            final RadioButton photo = submitAndEditDialog.findViewById(R.id.inappropriate_photo);
            final RadioButton message = submitAndEditDialog.findViewById(R.id.inappropriate_message);

            // Set custom dialog view
            submitDialog.setView(submitAndEditDialog);
            submitDialog.create();
            other.setOnClickListener(new OtherReasonClickListener(this, group, editText));
            badBehaviour.setOnClickListener(new UncheckOtherReasonListener(this, other, editText));
            photo.setOnClickListener(new UncheckPhotoReasonListener(this, other, editText));
            message.setOnClickListener(new UncheckMessageReasonListener(this, other, editText));
            spam.setOnClickListener(new UncheckBehaviourReasonListener(this, other, editText));
            button.setOnClickListener(new SubmitReportListener(this, group, submitAndEditDialog));

            reportDialog = submitDialog.show();
        }
    }

    /**
     * Posts a new comment on this post. The send button stops taking taps first; nothing in this
     * method turns it back on.
     */
    final void addComment(String comment) {
        setSendEnabled(false);
        JSONObject req = new JSONObject();
        try {
            // Both currentUserId and postId must be numeric, or parseInt throws
            // NumberFormatException before anything is sent.
            req.put("USER_ID", Integer.parseInt(currentUserId));
            req.put("POST_ID", Integer.parseInt(postId));
            req.put("POST_USER_ID", postUserId);
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("COMMENT", comment);
            // An empty PARENT_COMMENT_ID and no COMMENT_ID is what sets this request apart from
            // replyToComment and editComment, which use the same endpoint.
            req.put("PARENT_COMMENT_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "add-comments-for-post", req.toString(),
                requestTag, getContext(), new AddCommentCallback(this));

    }

    /**
     * Asks the server to delete the bound post, and does nothing when no post is set. The id comes
     * from the Post object, not from the postId field.
     */
    public void deletePost() {
        if (post != null) {
            int id = post.getPostId();
            JSONObject req = new JSONObject();
            try {
                req.put("POST_ID", id);
                req.put("POST_USER_ID", postUserId);
                req.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppHelper.callApi("CricSpace", "delete-post", req.toString(),
                    requestTag, getActivity(), new DeletePostCallback(this));
        }

    }

    /**
     * Makes no server call: it packs the post's id, image, type, text and owner into JSON and
     * gives the string to the host's onPostLiked together with postPosition. The owner key is
     * spelled "POST_USRE_ID", so the host must read that exact key.
     */
    public void editPost() {
        JSONObject postedData = new JSONObject();
        try {
            postedData.put("POST_ID", post.getPostId());
            postedData.put("IMAGE_URL", post.getPostImageUrl());
            postedData.put("POST_TYPE", post.getFileType());
            postedData.put("POST_CONTENT", post.getPostText());
            postedData.put("POST_USRE_ID", post.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (listener != null) {
            listener.onPostLiked(postedData.toString(), postPosition);
        }
    }

    /**
     * Blocks the post's owner. The body is built by concatenation, so every value is a quoted
     * string; an owner id of 17 ends the body with ,"REFERENCE_ID":"17","IS_BLOCK":"1"}.
     */
    public void blockPostUser() {
        String request = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        request = request + ",\"REFERENCE_ID\":" + "\"" + post.getUserId() + "\"";
        request = request + ",\"IS_BLOCK\":" + "\"1\"";
        request = request + "}";
        AppHelper.callApi("Connections", "update-blocking",
                request, requestTag, getActivity(), new CloseOnSuccessListener(this));
    }

    /**
     * Reloads the bound post from the same endpoint as loadPostDetails, but takes the id from post
     * and hands the reply to CommentLoadListener instead.
     */
    public void refreshPostDetails() {
        int postId = post.getPostId();
        String request = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        request = request + ",\"POST_ID\":" + "\"" + postId + "\"";
        request = request + "}";
        AppHelper.callApi("CricSpace", "get-post-details", request,
                requestTag, getActivity(), new CommentLoadListener(this));
    }

    /**
     * Reports the bound post, only while the fragment is attached. ADDL_INFO is sent only for a
     * non-empty topic, so an empty string leaves the key out entirely.
     */
    public void reportPost(String reportType, String topic) {
        JSONObject req = new JSONObject();
        if (getActivity() != null) {
            try {
                req.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
                req.put("REPORT_STATUS", reportType);
                req.put("POST_ID", post.getPostId());
                req.put("POST_USER_ID", postUserId);
                if (!topic.isEmpty()) {
                    req.put("ADDL_INFO", topic);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppHelper.callApi("CricSpace", "report-post", req.toString(),
                    requestTag, getContext(), new ReportPostCallback(this));
        }
    }

    /**
     * Reports the comment at position in comments; an index outside the list throws
     * IndexOutOfBoundsException before any request. POST_ID here is the comment's getPosition()
     * value, and the position is passed on to RemoveCommandCallback.
     */
    public void reportComment(String reportType, String topic, int position) {
        JSONObject req = new JSONObject();
        try {
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("REPORT_STATUS", reportType);
            req.put("POST_ID", comments.get(position).getPosition());
            req.put("POST_USER_ID", postUserId);
            req.put("COMMENT_ID", comments.get(position).getCommentId());
            if (!topic.isEmpty()) {
                req.put("ADDL_INFO", topic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "report-post-comment", req.toString(),
                requestTag, getContext(), new RemoveCommandCallback(this, position));
    }

    /**
     * Needs onCreateView to have run, since inputMethodManager and container are both set there.
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
    }

    /**
     * An empty path is ignored. The path is passed on without the mediaUrl prefix that bindPost
     * adds for the same image.
     */
    void openImage(String imageUrl) {
        if (!imageUrl.equals("")) {
            AppHelper.openImageViewer(getContext(), imageUrl, imgPostPicture, "", "", "player");
        }
    }

    /**
     * Uses the same endpoint as addComment, with the user id, post id and COMMENT_ID taken from
     * the arguments instead of from fields; userIdx must be numeric for parseInt. The position
     * goes to CommentPostCallback.
     */
    public void replyToComment(int position, int postId, String commentText, int commentId, String userIdx, int newLevel) {
        setSendEnabled(false);
        JSONObject req = new JSONObject();
        try {
            req.put("USER_ID", Integer.parseInt(userIdx));
            req.put("POST_ID", postId);
            req.put("POST_USER_ID", postUserId);
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("COMMENT", commentText);
            req.put("PARENT_COMMENT_ID", "");
            req.put("COMMENT_ID", commentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "add-comments-for-post", req.toString(),
                requestTag, getContext(), new CommentPostCallback(this, position));

    }

    /**
     * The same request as addComment with COMMENT_ID added, so it needs the same numeric
     * currentUserId and postId; the reply goes to PostCommentCallback with the position.
     */
    public void editComment(int commentId, String commentText, int position) {
        setSendEnabled(false);
        JSONObject req = new JSONObject();
        try {
            req.put("USER_ID", Integer.parseInt(currentUserId));
            req.put("POST_ID", Integer.parseInt(postId));
            req.put("POST_USER_ID", postUserId);
            req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            req.put("COMMENT", commentText);
            req.put("PARENT_COMMENT_ID", "");
            req.put("COMMENT_ID", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("CricSpace", "add-comments-for-post", req.toString(),
                requestTag, getContext(), new PostCommentCallback(this, position));

    }

    /**
     * Starts an asynchronous preview fetch for the given text, which bindPost passes as the post's
     * first URL; the result goes to PostDetailsRefreshCallback. A new TextCrawler is made on every
     * call.
     */
    void showLinkPreview(String postText) {
        TextCrawler textCrawler = new TextCrawler();
        textCrawler.makePreview(new PostDetailsRefreshCallback(this), postText);
    }

    /**
     * Only toggles whether the send icon reacts to taps; its appearance is not changed.
     */
    void setSendEnabled(boolean enabled) {
        button_chat_message_send.setClickable(enabled);
    }

    /**
     * Updates the user's reaction on screen first, then tells the server. newLevel 1 is FOUR, 2 is
     * SIX and 0 is WICKET. Tapping the reaction already held turns it off: with status 1 and a
     * four tap (newLevel 1, increment 1) increment becomes 0, the status becomes -1, every icon
     * greys and the request carries FOUR 0. Tapping six with status 1 and increment 1 sets status
     * 2 and sends SIX 1.
     */
    final void likePost(int increment, int newLevel) {
        if (post != null) {
            int postId = post.getPostId();
            int userStatus = post.getUserStatus();

            if (newLevel == userStatus) {
                increment = 0;
            }
            int newStatus = (increment == 0) ? -1 : newLevel;

            post.setUserStatus(newStatus);


            updateLikeImages();

            JSONObject req = new JSONObject();
            try {
                req.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                req.put("USER_ID", currentUserId);
                req.put("POST_ID", postId);
                req.put("POST_USER_ID", postUserId);
                // Only the key for newLevel carries increment; a newLevel other than 0, 1 or 2
                // sends none of the three keys.
                if (newLevel == 1) {
                    req.put("SIX", 0);
                    req.put("FOUR", increment);
                    req.put("WICKET", 0);
                } else if (newLevel == 2) {
                    req.put("SIX", increment);
                    req.put("FOUR", 0);
                    req.put("WICKET", 0);
                } else if (newLevel == 0) {
                    req.put("SIX", 0);
                    req.put("FOUR", 0);
                    req.put("WICKET", increment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // PostLikeCallback gets the adjusted increment, so it sees 0 for an undone reaction.
            AppHelper.callApi("CricSpace", "add-post-like", req.toString(),
                    requestTag, getContext(), new PostLikeCallback(this, increment, newLevel));
        }
    }

    /**
     * Asks the host for the users who gave an out, only when the post has at least one; the type
     * strings used by these three methods match the request keys in likePost.
     */
    void followLikeWicketUser() {
        if (post != null) {
            if (post.getWicketCount() > 0) {
                listener.onLikersRequested(post.getPostId(), "WICKET");
            }
        }
    }

    /**
     * Same as followLikeWicketUser, for sixes.
     */
    void followLikeSixUser() {
        if (post != null) {
            if (post.getSixCount() > 0) {
                listener.onLikersRequested(post.getPostId(), "SIX");
            }
        }
    }

    /**
     * Same as followLikeWicketUser, for fours.
     */
    void followLikeFourUser() {
        if (post != null) {
            if (post.getFourCount() > 0) {
                listener.onLikersRequested(post.getPostId(), "FOUR");
            }
        }
    }

    /**
     * Blocks the author of the comment at index previousLevel in comments, with the same
     * quoted-string body as blockPostUser; that index is passed on to ItemRemovalListener.
     */
    final void blockCommentUser(int previousLevel, int commentId) {
        CommentModel commentAtPosition = comments.get(previousLevel);
        String request = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        request = request + ",\"REFERENCE_ID\":" + "\"" + commentAtPosition.getUserId() + "\"";
        request = request + ",\"IS_BLOCK\":" + "\"" + 1 + "\"";
        request = request + "}";
        AppHelper.callApi("Connections", "update-blocking",
                request, requestTag, getActivity(), new ItemRemovalListener(this, previousLevel));
    }

    /**
     * The postId parameter hides the field of the same name. It is sent as a quoted string, so
     * postId "85" ends the body with ,"POST_ID":"85"}.
     */
    public void loadPostDetails(String postId) {
        String request = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        request = request + ",\"POST_ID\":" + "\"" + postId + "\"";
        request = request + "}";

        AppHelper.callApi("CricSpace", "get-post-details", request,
                requestTag, getActivity(), new PostDetailsResponseListener(this));
    }

    /**
     * Without arguments every argument field stays null, or 0 for postPosition.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postId = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
            postPosition = getArguments().getInt(ARG_PARAM3);
            postImageUrl = getArguments().getString(ARG_PARAM4);
            postContentParam = getArguments().getString(ARG_PARAM5);
            postType = getArguments().getString(ARG_PARAM6);
            postUserId = getArguments().getString(ARG_PARAM7);
        }
    }

    /**
     * Order matters here: the views must be bound before the feature checks touch them, the
     * adapter needs postUserId from onCreate, and listener.getPost() needs the listener set in
     * onAttach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_command_for_post, container, false);
        ButterKnife.bind(this, view);
        this.container = container;
        // postAddedReceiver is passed here with the "addnewpost" action and passed again in onDestroy.
        // Keep the two calls paired.
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.postAddedReceiver, new IntentFilter("addnewpost"));
        postedUrlLayout = view.findViewById(R.id.layout_posted_url);
        postContent = view.findViewById(R.id.post_content);
        postImage = view.findViewById(R.id.image_post);
        videoThumbnail = view.findViewById(R.id.postedVideo);
        videoLayout = view.findViewById(R.id.video_layout);
        title = view.findViewById(R.id.title);
        url = view.findViewById(R.id.url);
        description = view.findViewById(R.id.description);
        postedYtUrlLayout = view.findViewById(R.id.layout_posted_YT_url);
        ytPostContent = view.findViewById(R.id.post_content1);
        ytPostImage = view.findViewById(R.id.image_post1);
        ytTitle = view.findViewById(R.id.title1);
        ytUrl = view.findViewById(R.id.url1);
        ytDescription = view.findViewById(R.id.description1);

        // Each reaction, comment and share control is shown only when its AppHelper check allows
        // it.
        if (AppHelper.isCricspaceAddComment(getContext())) {
            layoutComment.setVisibility(View.VISIBLE);
        } else {
            layoutComment.setVisibility(View.GONE);
        }
        if (AppHelper.isCricspaceFour(getContext())) {
            layoutFour.setVisibility(View.VISIBLE);
        } else {
            layoutFour.setVisibility(View.GONE);
        }
        if (AppHelper.isCricspaceSix(getContext())) {
            layoutSix.setVisibility(View.VISIBLE);
        } else {
            layoutSix.setVisibility(View.GONE);
        }
        if (AppHelper.isCricspaceOut(getContext())) {
            layoutOut.setVisibility(View.VISIBLE);
        } else {
            layoutOut.setVisibility(View.GONE);
        }
        if (AppHelper.isCricspaceSharePost(getContext())) {
            layoutShare.setVisibility(View.VISIBLE);
        } else {
            layoutShare.setVisibility(View.GONE);
        }
        // The whole reaction bar is hidden only when all five checks are off; a single allowed
        // control keeps it visible.
        if (!AppHelper.isCricspaceAddComment(getContext()) && !AppHelper.isCricspaceFour(getContext()) && !AppHelper.isCricspaceSix(getContext()) && !AppHelper.isCricspaceOut(getContext()) && !AppHelper.isCricspaceSharePost(getContext())) {
            viewLikeLayout.setVisibility(View.GONE);
        } else {
            viewLikeLayout.setVisibility(View.VISIBLE);
        }
        // The comment input follows the same check as the comment control.
        if (AppHelper.isCricspaceAddComment(getContext())) {
            writeComment.setVisibility(View.VISIBLE);
        } else {
            writeComment.setVisibility(View.GONE);
        }

        postedUrlLayout.setOnClickListener(new OpenUrlClickListener(this));
        postedYtUrlLayout.setOnClickListener(new OpenYoutubeClickListener(this));

        // Kept for hideKeyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        txt_chat_message.requestFocus();

        // currentUserId and loggedUserId come from the same preferences file and key, with
        // different defaults.
        userPrefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        currentUserId = userPrefs.getString("USER_ID", "0");
        // Tells RecyclerView that changes to its items do not change its own size.
        firstrecyclerview.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        firstrecyclerview.setLayoutManager(layoutManager);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        loggedUserId = prefs.getString("USER_ID", "");
        commentAdapter = new CricSpaceCommentAdapter(comments,
                postUserId, getActivity(), new CommentActionListener(this));
        firstrecyclerview.setAdapter(commentAdapter);


        // listener is set in onAttach(Context), which throws unless the host implements
        // OnPostActionListener, so it is non-null here.
        post = listener.getPost();
        Post currentPost = post;
        // The post details are requested with the postId argument even when the host has already
        // supplied a Post.
        loadPostDetails(postId);

        commentsScroll.setOnScrollChangeListener(new CommentScrollListener(this));

        button_chat_message_send.setOnClickListener(new SendChatClickListener(this));

        imgSix.setOnClickListener(new BounceSixClickListener(this));
        imgFour.setOnClickListener(new BounceFourClickListener(this));
        // Passes postId, postUserId and an empty string, in that order, as the three arguments of
        // onPostShared.
        show_post.setOnClickListener((view1) -> {
            listener.onPostShared(postId, postUserId, "");
        });
        imgOut.setOnClickListener(new BounceOutClickListener(this));

        layoutComment.setOnClickListener(new NoOpClickListener(this));

        layoutShare.setOnClickListener(new SharePostClickListener(this));

        back_button.setOnClickListener(new PostActionClickListener(this));
        threeDotmenu.setOnClickListener(new FabToggleClickListener(this));

        // The loading overlay is made visible after the details request has been sent.
        postLoad.setVisibility(View.VISIBLE);

        // Reports the screen once when the view is created and again from onDestroy.
        AppHelper.trackScreen(getActivity(), "Command For Post");

        return view;

    }

    /**
     * Fails at attach time when the host does not implement OnPostActionListener, so listener is
     * set from here until onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPostActionListener) {
            listener = (OnPostActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * After this, listener is null; editPost checks for that before using it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Runs before onDetach, so getActivity() still returns the host for unregistering the receiver
     * and for trackScreen.
     */
    @Override
    public void onDestroy() {
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.postAddedReceiver);
        // Any failure here is only logged, so teardown still reaches AppHelper.trackScreen and
        // super.onDestroy().
        try {
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e(requestTag, "excep" + e);
        }

        AppHelper.trackScreen(getActivity().getApplication(), "Command For Post");

        super.onDestroy();

    }

    /**
     * Contract the host activity must fulfil: it supplies the Post shown here through getPost and
     * receives the likers, edit and share requests the fragment raises, with the likers type given
     * as "FOUR", "SIX" or "WICKET".
     */
    public interface OnPostActionListener {

        void close();

        void onLikersRequested(int postId, String updateType);

        Post getPost();


        void onPostLiked(String postId, int updateType);

        void onPostShared(String postId, String postContent, String postType);

        void onCommentSelected(int postType);

        void onPostOpened();

        void onPostQuit();
    }

}
