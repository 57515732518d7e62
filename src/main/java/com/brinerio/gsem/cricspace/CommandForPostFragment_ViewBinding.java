/*
 * Connects CommandForPostFragment's view fields to the views in its inflated layout and wires five
 * of them to click actions. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it. The clickable views also get an action object holding this binding
 * and the fragment, and are kept in private fields. unbind may run at most once: it clears the
 * fragment's fields and the kept views, and a second call throws.
 */
package com.brinerio.gsem.cricspace;

import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CommandForPostFragment_ViewBinding implements Unbinder {
  private CommandForPostFragment target;

  /**
   * Kept so unbind can drop this binding's reference to the clickable image; the four fields below
   * serve the same role for their views.
   */
  private View imgPostPictureView;

  private View postedVideoView;

  private View txtSixCountView;

  private View txtFourCountView;

  private View txtOutCountView;

  /**
   * source must be the fragment's inflated root, because every id is searched under it.
   */
  public CommandForPostFragment_ViewBinding(final CommandForPostFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // Each required lookup throws if the id is absent from source and puts the quoted description
    // in its message, so a layout that lacks any of these ids fails here rather than later with a
    // null field.
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.threeDotmenu = Utils.findRequiredViewAsType(source, R.id.threeDotmenu, "field 'threeDotmenu'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    // Looked up untyped first so the same view can be cast for the field, remembered for unbind
    // and given a listener; the description names both the field and the showFullImage action.
    view = Utils.findRequiredView(source, R.id.imgPostPicture, "field 'imgPostPicture' and method 'showFullImage'");
    target.imgPostPicture = Utils.castView(view, R.id.imgPostPicture, "field 'imgPostPicture'", ImageView.class);
    imgPostPictureView = view;
    view.setOnClickListener(new ShowFullImageAction(this, target));
    // Bound from the id postedVideof, which is a different id from postedVideo; postedVideo is
    // bound separately below.
    target.imgPostPlayPicture = Utils.findRequiredViewAsType(source, R.id.postedVideof, "field 'imgPostPlayPicture'", ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.postedVideo, "field 'postedVideo' and method 'playVideo'");
    target.postedVideo = Utils.castView(view, R.id.postedVideo, "field 'postedVideo'", ImageView.class);
    postedVideoView = view;
    view.setOnClickListener(new PlayVideoAction(this, target));
    target.layoutSix = Utils.findRequiredViewAsType(source, R.id.layoutSix, "field 'layoutSix'", LinearLayout.class);
    target.layoutFour = Utils.findRequiredViewAsType(source, R.id.layoutFour, "field 'layoutFour'", LinearLayout.class);
    target.layoutOut = Utils.findRequiredViewAsType(source, R.id.layoutOut, "field 'layoutOut'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layoutShare, "field 'layoutShare'", FrameLayout.class);
    // Unlike the surrounding layouts, the count text views themselves are the click targets, and
    // each has its own action.
    view = Utils.findRequiredView(source, R.id.txtSixCount, "field 'txtSixCount' and method 'followLikeSixUser'");
    target.txtSixCount = Utils.castView(view, R.id.txtSixCount, "field 'txtSixCount'", TextView.class);
    txtSixCountView = view;
    view.setOnClickListener(new FollowLikeSixAction(this, target));
    view = Utils.findRequiredView(source, R.id.txtFourCount, "field 'txtFourCount' and method 'followLikeFourUser'");
    target.txtFourCount = Utils.castView(view, R.id.txtFourCount, "field 'txtFourCount'", TextView.class);
    txtFourCountView = view;
    view.setOnClickListener(new FollowLikeFourAction(this, target));
    target.viewLikeLayout = Utils.findRequiredViewAsType(source, R.id.viewLikeLayout, "field 'viewLikeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtOutCount, "field 'txtOutCount' and method 'followLikeWicketUser'");
    target.txtOutCount = Utils.castView(view, R.id.txtOutCount, "field 'txtOutCount'", TextView.class);
    txtOutCountView = view;
    view.setOnClickListener(new FollowLikeWicketClickListener(this, target));
    target.show_post = Utils.findRequiredViewAsType(source, R.id.show_post, "field 'show_post'", LinearLayout.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.txtlocation = Utils.findRequiredViewAsType(source, R.id.txtlocation, "field 'txtlocation'", TextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txtDateTime, "field 'txtDateTime'", TextView.class);
    // Several field names differ from their ids here: firstrecyclerview comes from
    // first_recycle_view, txt_chat_message from text_chat_message_comment, and commentsScroll and
    // postLoad below from more_comments_scroll and postLoading.
    target.firstrecyclerview = Utils.findRequiredViewAsType(source, R.id.first_recycle_view, "field 'firstrecyclerview'", RecyclerView.class);
    target.txt_chat_message = Utils.findRequiredViewAsType(source, R.id.text_chat_message_comment, "field 'txt_chat_message'", EditText.class);
    target.button_chat_message_send = Utils.findRequiredViewAsType(source, R.id.button_chat_message_send, "field 'button_chat_message_send'", ImageView.class);
    target.txtPostContent = Utils.findRequiredViewAsType(source, R.id.txtPostContent, "field 'txtPostContent'", TextView.class);
    target.imgOut = Utils.findRequiredViewAsType(source, R.id.imgOut, "field 'imgOut'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.imgSix, "field 'imgSix'", ImageView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
    target.commentsScroll = Utils.findRequiredViewAsType(source, R.id.more_comments_scroll, "field 'commentsScroll'", NestedScrollView.class);
    target.sharePostLoad = Utils.findRequiredViewAsType(source, R.id.sharePostLoad, "field 'sharePostLoad'", ProgressBar.class);
    target.sharePost = Utils.findRequiredViewAsType(source, R.id.sharePost, "field 'sharePost'", ImageView.class);
    target.postLoad = Utils.findRequiredViewAsType(source, R.id.postLoading, "field 'postLoad'", FrameLayout.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.writeComment, "field 'writeComment'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and then clears the field before touching any view, so a repeated unbind finds
    // null and throws IllegalStateException instead of clearing twice.
    CommandForPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer refers to the old view tree, and any code that reads
    // these fields afterwards sees null.
    target.back_button = null;
    target.threeDotmenu = null;
    target.imgUser = null;
    target.txtUserName = null;
    target.imgPostPicture = null;
    target.imgPostPlayPicture = null;
    target.videoLayout = null;
    target.postedVideo = null;
    target.layoutSix = null;
    target.layoutFour = null;
    target.layoutOut = null;
    target.layoutComment = null;
    target.layoutShare = null;
    target.txtSixCount = null;
    target.txtFourCount = null;
    target.viewLikeLayout = null;
    target.txtOutCount = null;
    target.show_post = null;
    target.txtCommentCount = null;
    target.txtlocation = null;
    target.txtDateTime = null;
    target.firstrecyclerview = null;
    target.txt_chat_message = null;
    target.button_chat_message_send = null;
    target.txtPostContent = null;
    target.imgOut = null;
    target.imgFour = null;
    target.imgSix = null;
    target.imgComment = null;
    target.commentsScroll = null;
    target.sharePostLoad = null;
    target.sharePost = null;
    target.postLoad = null;
    target.writeComment = null;

    // Drops this binding's own references to the clickable views; the listeners set in the
    // constructor stay attached to those views.
    imgPostPictureView = null;
    postedVideoView = null;
    txtSixCountView = null;
    txtFourCountView = null;
    txtOutCountView = null;
  }
}
