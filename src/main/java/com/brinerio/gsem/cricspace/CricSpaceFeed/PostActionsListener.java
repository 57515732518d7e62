/*
 * Implements the feed adapter's callback interface for CricspaceFeedsFragment and turns row
 * actions into fragment work. Most methods take an adapter position, look up the Post in
 * fragment.items, and then call fragment.listener, call a fragment method or start an activity.
 * Several do no bounds check, so the position must still be valid in fragment.items when the call
 * arrives. Shared fragment state is also written here: postUserId is overwritten each time a post
 * is opened, nextPage is reset for a reload, and otherReasonFlag and reportDialog carry the report
 * dialog's state between its click handlers.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.cricspace.LiveStream;
import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchScorecard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PostActionsListener implements MainAdapter.CricSpaceListener {
    final CricspaceFeedsFragment fragment;

    PostActionsListener(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onLiveStreamClick(int position) {
        // The list is changed before notifyItemRemoved, so the adapter's count already matches
        // when it updates. Later rows shift down by one, so a position captured earlier for one of
        // them now names the post after it.
        this.fragment.items.remove(position);
        this.fragment.adapter.notifyItemRemoved(position);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onPostUpdated(int position, int commentIndex, int commentId, String comment, int commentPosition) {
        // A negative commentIndex means no request is sent, the post is not marked seen, and nothing is
        // logged.
        if (commentIndex >= 0) {
            Post post = (Post) this.fragment.items.get(position);
            int postId = post.getPostId();
            int playerId = post.getUserId();
            // postUserId is stored on the fragment before the listener calls. It holds the same
            // user id that playerId carries as an int.
            this.fragment.postUserId = String.valueOf(post.getUserId());
            this.fragment.listener.onPostDetailAction(postId, this.fragment.postUserId, position, commentId, commentIndex, comment, playerId);
            this.fragment.listener.onPostClick(post);
            try {
                // Example: post 42 by user 7 logs {"post_id":42,"user_id":"7"}, with user_id as a
                // string because postUserId is a String.
                AppHelper.sendUserActivity(this.fragment.context, "open_post", new JSONObject().put("post_id", postId).put("user_id", this.fragment.postUserId).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void editPost(int postId, String imageUrl, String postText, int postUserId, int position) {
        // POST_TYPE is taken from the stored post at position, not from the caller.
        String fileType = ((Post) this.fragment.items.get(position)).getFileType();
        // One JSON string with keys POST_ID, IMAGE_URL, POST_CONTENT, POST_USRE_ID and POST_TYPE
        // goes first to onTextAction and then to the activity log. If any put fails, neither is
        // called.
        JSONObject params = new JSONObject();
        try {
            params.put("POST_ID", postId);
            params.put("IMAGE_URL", imageUrl);
            params.put("POST_CONTENT", postText);
            params.put("POST_USRE_ID", postUserId);
            try {
                params.put("POST_TYPE", fileType);
                this.fragment.listener.onTextAction(params.toString(), position);
                AppHelper.sendUserActivity(this.fragment.context, "edit_post", params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onProfileViewsClick(CircleImageView circleImageView, ImageView imageView) {
        this.fragment.openProfile(circleImageView, imageView);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onMatchSelected(int position, int postId) {
        // Only a null entry is skipped, so position must still be a valid index.
        if (((Post) this.fragment.items.get(position)) != null) {
            // Arguments are passed in swapped order: postId comes first.
            this.fragment.fetchPostDetails(postId, position);
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void playVideo(int position, View view) {
        String imageUrl = ((Post) this.fragment.items.get(position)).getImageUrl();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(AppHelper.baseUrl + imageUrl), "video/*");
        this.fragment.startActivity(intent);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onScoreTapped(int position, String reactionType) {
        Post post = (Post) this.fragment.items.get(position);
        Intent intent = new Intent(this.fragment.getActivity(), SecondaryActivity.class);
        // Opens SecondaryActivity with page_type 136 and passes the tapped reaction type together
        // with the post's id.
        intent.putExtra("page_type", 136);
        intent.putExtra("reactionType", reactionType);
        intent.putExtra("postId", post.getPostId());
        this.fragment.startActivity(intent);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onPostResponse(int position, JSONObject response) {
        // A non-negative position merges fresh counts into the existing post. A negative position instead resets
        // nextPage to -1 and calls loadPosts.
        if (position >= 0) {
            Post post = (Post) this.fragment.items.get(position);
            Post fresh = new Post(response);
            // Only the four, six and wicket counts and the user status are copied from the fresh
            // Post; every other field of the stored post is kept.
            post.setFourCount(fresh.getFourCount());
            post.setSixCount(fresh.getSixCount());
            post.setWicketCount(fresh.getWicketCount());
            post.setUserStatus(fresh.getUserStatus());
            this.fragment.items.set(position, post);
            // Passing the post as a payload lets the adapter rebind that row partially rather than
            // fully.
            this.fragment.adapter.notifyItemChanged(position, post);
            return;
        }
        // -1 is non-zero, so FeedScrollListener's guard still lets later pages load after this
        // reset.
        this.fragment.nextPage = -1;
        this.fragment.loadPosts();
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onRefresh() {
        // Skipped while listener is null.
        if (this.fragment.listener != null) {
            this.fragment.refresh();
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onProfileImageClick() {
        this.fragment.listener.onFloatClick();
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public Post getPost(int position) {
        return this.fragment.getPost(position);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public ArrayList<MatchScorecard> getMatches() {
        return this.fragment.getMatches();
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onCameraClick() {
        this.fragment.onImageClick();
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onUserClick(int position) {
        // Out-of-range positions are ignored. onPostAction receives the post id, the author id,
        // the position and an empty string.
        if (position >= 0 && position < this.fragment.items.size()) {
            Post post = (Post) this.fragment.items.get(position);
            int playerId = post.getUserId();
            this.fragment.listener.onPostAction(post.getPostId(), playerId, position, "");
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onPostRemoved(int i) {
        // The int argument is not read; the matches row is rebuilt from fragment state alone.
        ArrayList<MatchScorecard> cards = new ArrayList<>();
        if (this.fragment.selectedMatchIds.size() != 0) {
            for (int i2 = 0; i2 < this.fragment.matchList.size(); i2++) {
                MatchScorecard matchScorecard = this.fragment.matchList.get(i2);
                // Cards are matched by getOverLimit turned into a string. For example, a card
                // returning 12 is kept when selectedMatchIds holds "12".
                if (this.fragment.selectedMatchIds.contains("" + matchScorecard.getOverLimit())) {
                    cards.add(matchScorecard);
                }
            }
        }
        // With no matching card, a single placeholder built from playerNote is passed
        // instead, so the list is never empty.
        if (cards.size() == 0) {
            MatchScorecard placeholder = new MatchScorecard();
            placeholder.setPlayerNote(this.fragment.playerNote);
            placeholder.setCanShowScorecard("no");
            cards.add(placeholder);
        }
        // Only adapter row 2 is refreshed, with cards as the payload, so this relies on the
        // matches row sitting at index 2.
        this.fragment.adapter.notifyItemChanged(2, cards);
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void onCommentsClick(int position) {
        Post post;
        // Only a negative position is rejected before the lookup; an index past the end still
        // throws.
        if (position >= 0 && (post = (Post) this.fragment.items.get(position)) != null) {
            int postId = post.getPostId();
            this.fragment.postUserId = String.valueOf(post.getUserId());
            int playerId = post.getUserId();
            if (postId >= 0) {
                // Same flow as onPostUpdated, but through onSelectionAction with an empty comment
                // string and no comment indices. A negative postId skips all of it.
                this.fragment.listener.onSelectionAction(postId, this.fragment.postUserId, position, "", playerId);
                this.fragment.listener.onPostClick(post);
                try {
                    AppHelper.sendUserActivity(this.fragment.context, "open_post", new JSONObject().put("post_id", postId).put("user_id", this.fragment.postUserId).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void openPostLink(int position, View view) {
        try {
            // If the device has no app that can open the URL, the exception is caught and logged,
            // and the tap does nothing.
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Post) this.fragment.items.get(position)).getFirstUrl())));
        } catch (ActivityNotFoundException e) {
            Log.e("exc", "activity not found" + e);
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void fetchLinkPreview(int position, String postText) {
        if (position >= 0 && position < this.fragment.items.size()) {
            Post post = (Post) this.fragment.items.get(position);
            // The URL comes from the stored post's getFirstUrl, and fragment.fetchLinkPreview
            // receives the same position back.
            this.fragment.fetchLinkPreview(post.getFirstUrl(), position);
        }
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public ArrayList<LiveStream> getLiveStreams() {
        return this.fragment.getLiveStreams();
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.MainAdapter.CricSpaceListener
    public void reportPost(int postId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        builder.setTitle("Report The Post");
        // The layout is inflated without a parent and handed to the builder. Every listener below
        // captures these views, so they all act on this one dialog instance.
        View dialogView = layoutInflater.inflate(R.layout.custom_alert_dialog_for_report_post, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radio_Report);
        TextView submitButton = dialogView.findViewById(R.id.btnDisplay);
        EditText reasonInput = dialogView.findViewById(R.id.add_info);
        RadioButton othersButton = dialogView.findViewById(R.id.others);
        RadioButton spamButton = dialogView.findViewById(R.id.feels_spam);
        RadioButton badBehaviourButton = dialogView.findViewById(R.id.bad_behaviour);
        RadioButton photoButton = dialogView.findViewById(R.id.inappropriate_photo);
        RadioButton messageButton = dialogView.findViewById(R.id.inappropriate_message);
        builder.setView(dialogView);
        builder.create();
        // Others clears the group and sets otherReasonFlag. That flag is what sends submit to the
        // typed-reason branch when no button in the group is checked.
        othersButton.setOnClickListener(view -> {
            radioGroup.clearCheck();
            reasonInput.setEnabled(true);
            reasonInput.requestFocus();
            this.fragment.otherReasonFlag = 1;
        });
        // Each fixed reason unchecks Others and locks the text field, so the typed reason can only
        // be edited while Others is chosen.
        badBehaviourButton.setOnClickListener(view -> {
            othersButton.setChecked(false);
            reasonInput.setEnabled(false);
        });
        photoButton.setOnClickListener(view -> {
            othersButton.setChecked(false);
            reasonInput.setEnabled(false);
        });
        messageButton.setOnClickListener(view -> {
            othersButton.setChecked(false);
            reasonInput.setEnabled(false);
        });
        spamButton.setOnClickListener(view -> {
            othersButton.setChecked(false);
            reasonInput.setEnabled(false);
        });
        submitButton.setOnClickListener(view -> {
            // With nothing checked in the group, the id is -1 and findViewById returns null, so
            // the flag decides whether anything is sent.
            RadioButton checkedButton = dialogView.findViewById(radioGroup.getCheckedRadioButtonId());
            if (checkedButton != null) {
                // Reasons are chosen by the button's visible label text, so a label changed in the
                // layout falls to default and sends nothing.
                switch (checkedButton.getText().toString()) {
                    case "Inappropriate Messages":
                        this.fragment.reportPost(postId, "MESSAGE", "", position);
                        Log.e("1=", "Inappropriate Messages");
                        break;
                    case "Inappropriate Photo":
                        this.fragment.reportPost(postId, "PHOTO", "", position);
                        Log.e("2=", "Inappropriate Photo");
                        break;
                    case "Bad Behaviour":
                        this.fragment.reportPost(postId, "BEHAVIOUR", "", position);
                        Log.e("3=", "BEHAVIOUR");
                        break;
                    case "Feels like Spam":
                        this.fragment.reportPost(postId, "SPAM", "", position);
                        Log.e("4=", "SPAM");
                        break;
                    default:
                        break;
                }
            } else if (this.fragment.otherReasonFlag == 1) {
                // "Others" clears the group, so the typed text is sent as the reason
                this.fragment.reportPost(postId, "OTHER", reasonInput.getText().toString().trim(), position);
                Log.e("5=", "OTHER");
            }
            // The dialog is dismissed after every submit, whether or not a report was sent.
            if (this.fragment.reportDialog != null) {
                this.fragment.reportDialog.dismiss();
            }
        });
        // reportDialog is assigned from show(). Submit can only be tapped once the dialog is
        // showing, and by then the field is set.
        this.fragment.reportDialog = builder.show();
    }
}
