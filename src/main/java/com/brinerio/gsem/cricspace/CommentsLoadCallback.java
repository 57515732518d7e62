/*
 * Processes one page of a post's comments into CommandForPostFragment's shared state. A first-page
 * reply empties the lists, each returned comment is added unless its id is already in
 * commentTexts, and NEXT_PAGE advances currentPage. When postId, postType, postImageUrl and
 * postContentParam are all non-empty, it looks for a comment whose id equals postImageUrl. If one
 * is found, it pre-fills the message box and switches the send button to reply to that comment.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsLoadCallback implements ResponseListener {
    final CommandForPostFragment fragment;

    CommentsLoadCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject object) {

        try {
            // Clearing happens before the status check, so a first-page reply with a non-OK status
            // still empties the list.
            if (fragment.currentPage == 1) {
                fragment.comments.clear();
                fragment.commentTexts.clear();
            }

            int status = object.getInt("XSCStatus");


            if (status == AppHelper.STATUS_OK) {

                JSONObject jsonObject = object.getJSONObject("XSCData");
                String nextPage = jsonObject.getString("NEXT_PAGE");

                // An empty NEXT_PAGE leaves currentPage unchanged; a non-numeric value throws and
                // ends processing in the catch.
                if (!nextPage.equals("")) {
                    fragment.currentPage = Integer.parseInt(nextPage);
                }

                JSONArray response = jsonObject.getJSONArray("COMMENTS");


                for (int i = 0; i < response.length(); i++) {

                    fragment.selectedComment = new CommentModel(response.getJSONObject(i));
                    fragment.selectedComment.setPosition(Integer.parseInt(fragment.postId));

                    // commentTexts holds ids as strings, so a comment that was already added, for
                    // example by AddCommentCallback, is not shown twice.
                    if (!fragment.commentTexts.contains("" + fragment.selectedComment.getCommentId())) {
                        fragment.comments.add(fragment.selectedComment);
                    }


                    fragment.commentTexts.add("" + fragment.selectedComment.getCommentId());
                }

                fragment.commentAdapter.notifyDataSetChanged();

                if ((!fragment.postId.isEmpty()) && !fragment.postType.isEmpty() && !fragment.postImageUrl.isEmpty() && !fragment.postContentParam.isEmpty()) {


                    // Example: postImageUrl "42" with comment ids 10 and 42 stops the loop at
                    // index 1, giving fourCount 1 and commentCount 1. With no match, fourCount
                    // ends at 0 and pendingComment is the last comment.
                    for (int i = 0; i < fragment.comments.size(); i++) {

                        fragment.pendingComment = fragment.comments.get(i);

                        if (fragment.postImageUrl.equals(String.valueOf(fragment.pendingComment.getCommentId()))) {
                            fragment.fourCount = 1;
                            fragment.commentCount = i;

                            break;
                        } else {
                            fragment.fourCount = 0;
                            Log.d("commentid=", "not equal");
                        }

                    }

                    if (fragment.fourCount == 1) {
                        fragment.txt_chat_message.setText(fragment.pendingComment.getComment());
                        fragment.button_chat_message_send.setOnClickListener(new CommentSendClickListener(this));
                    }
                }
            }

            fragment.refreshPostDetails();
        } catch (Exception e) {

            Log.e("cricspace", "error excep " + e);
        }

    }

    @Override
    public void onError(String error) {

    }
}
