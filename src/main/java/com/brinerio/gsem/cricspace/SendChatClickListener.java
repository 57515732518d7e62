package com.brinerio.gsem.cricspace;

import android.view.View;

/**
 * OnClickListener that adds the typed comment when it is not blank.
 */
class SendChatClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;

    SendChatClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input is ignored. The comment sent is the trimmed text, e.g. "  hi "
        // becomes "hi".
        if (!fragment.txt_chat_message.getText().toString().trim().isEmpty()) {

            fragment.addComment(fragment.txt_chat_message.getText().toString().trim());
        }
    }
}
