/*
 * Connects the comment adapter's callbacks to the hosting CommandForPostFragment, and reads and
 * writes that fragment's fields directly: the two comment lists, the post's comment count, the
 * message box, the send button and the report dialog. Every callback gets a position that must
 * index both commentTexts and comments.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinerio.dya.R;

/**
 * Action Listener for Comments. Implements behaviours for Remove, Edit and Report.
 */
class CommentActionListener implements CricSpaceCommentAdapter.CommentActionListener {

    final CommandForPostFragment fragment;

    CommentActionListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentClick(int position) {
        // Both lists are removed at the same position so they stay aligned with the adapter;
        // removing from only one would pair later texts with the wrong comments.
        fragment.commentTexts.remove(position);
        fragment.comments.remove(position);
        // The count drops by one locally before the redraw, so a post showing 5 then reads "4
        // Comment".
        fragment.post.setCommentCount(fragment.post.getCommentCount() - 1);
        fragment.txtCommentCount.setText(fragment.post.getCommentCount() + " Comment");

        fragment.commentAdapter.notifyDataSetChanged();

        fragment.refreshPostDetails();
    }

    @Override
    public void onCommentEdited(int id, int position) {
        fragment.blockCommentUser(id, position);
    }

    @Override
    public void onCommentDeleted(int position) {
        // The comment's text is copied into the message box, sixCount is reset, and the send
        // button gets a new listener that carries this comment's id and position.
        CommentModel comments = fragment.comments.get(position);
        String returnText = comments.getComment();
        int commentId = comments.getCommentId();
        fragment.txt_chat_message.setText(returnText);
        fragment.sixCount = 0;
        fragment.button_chat_message_send.setOnClickListener(new SendMessageClickListener(this, commentId, position));
    }

    @Override
    public void onCommentReported(int position)
    {
        AlertDialog.Builder builder= new AlertDialog.Builder(fragment.getActivity());
        final LayoutInflater inflater = fragment.getLayoutInflater();
        builder.setTitle("Report The Comment");
        // The view is inflated without a parent because the dialog supplies its own container once
        // setView is called.
        final View dialogView = inflater.inflate(R.layout.custom_alert_dialog_for_report_post, null);
        final RadioGroup rg = dialogView.findViewById(R.id.radio_Report);
        final TextView btnDisplay=dialogView.findViewById(R.id.btnDisplay);
        final EditText addInfo =dialogView.findViewById(R.id.add_info);
        final RadioButton others =dialogView.findViewById(R.id.others);
        final RadioButton feelsSpam =dialogView.findViewById(R.id.feels_spam);
        final RadioButton badBehaviour =dialogView.findViewById(R.id.bad_behaviour);
        final RadioButton inappropriatePhoto =dialogView.findViewById(R.id.inappropriate_photo);
        final RadioButton inappropriateMessage =dialogView.findViewById(R.id.inappropriate_message);
        builder.setView(dialogView);
        builder.create();
        // The photo option is hidden for comments, but it still gets a click listener below.
        inappropriatePhoto.setVisibility(View.GONE);

        others.setOnClickListener(new EnableEditTextClickListener(this, rg, addInfo));

        badBehaviour.setOnClickListener(new UncheckRadioDisableTextClickListener(this, others, addInfo));

        inappropriatePhoto.setOnClickListener(new UncheckRadioHideTextClickListener(this, others, addInfo));

        inappropriateMessage.setOnClickListener(new UncheckRadioClearTextClickListener(this, others, addInfo));

        feelsSpam.setOnClickListener(new ResetRadioDisableTextClickListener(this, others, addInfo));
        // The submit control reads the checked radio in rg and the extra text, then reports the
        // comment at this position. show() builds and displays the dialog, and the fragment stores
        // the returned dialog in reportDialog.
        btnDisplay.setOnClickListener(new ReportReasonClickListener(this, rg, dialogView, position, addInfo));
        fragment.reportDialog=builder.show();
    }
}
