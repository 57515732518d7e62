/*
 * Submits the comment fragment's chat text box. Blank or whitespace-only text is ignored; a
 * sixCount of 0 edits the comment at position with mode, and any other sixCount adds a new
 * comment.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    final CommentActionListener parent;
    final int position, mode;

    SendMessageClickListener(CommentActionListener p, int pos, int m)
    {
        parent = p;
        position = pos;
        mode = m;
    }
    @Override
    public void onClick(View view)
    {
        if(!parent.fragment.txt_chat_message.getText().toString().trim().isEmpty())
        {
            if(parent.fragment.sixCount == 0)
            {
                // The edit path passes the text untrimmed, while the add path trims it.
                parent.fragment.editComment(position,parent.fragment.txt_chat_message.getText().toString(),mode);
            }
            else
            {
                parent.fragment.addComment(parent.fragment.txt_chat_message.getText().toString().trim());
            }
        }
    }
}
