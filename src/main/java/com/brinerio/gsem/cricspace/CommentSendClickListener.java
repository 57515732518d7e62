/*
 * Sends a reply to the comment that CommentsLoadCallback matched, using the message box text.
 * Blank or whitespace-only input is ignored. Otherwise replyToComment receives the matched index,
 * the pending comment's position, id and user id, and postContentParam parsed as an int.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class CommentSendClickListener implements View.OnClickListener {
    final CommentsLoadCallback owner;

    CommentSendClickListener(CommentsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (!owner.fragment.txt_chat_message.getText().toString().trim().isEmpty()) {
            owner.fragment.replyToComment(owner.fragment.commentCount, owner.fragment.pendingComment.getPosition(), owner.fragment.txt_chat_message.getText().toString().trim(), owner.fragment.pendingComment.getCommentId(), owner.fragment.pendingComment.getUserId(), Integer.parseInt(owner.fragment.postContentParam));
        }

    }
}
