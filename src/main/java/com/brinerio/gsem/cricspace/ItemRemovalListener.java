/*
 * After a successful response, shows XSCMessage, drops the entry at the position captured at
 * construction from both comment lists, refreshes the adapter and calls onPostOpened on the
 * listener.
 */
package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class ItemRemovalListener implements ResponseListener {
    final CommandForPostFragment fragment;
    final int position;

    ItemRemovalListener(CommandForPostFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Toast.makeText(fragment.getActivity(), "" + response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            // commentTexts and comments must stay index-aligned because the same position is
            // removed from each; remove(int) shifts later entries down by one, and an out-of-range
            // position throws and is toasted.
            fragment.commentTexts.remove(position);
            fragment.comments.remove(position);
            fragment.commentAdapter.notifyDataSetChanged();
            fragment.listener.onPostOpened();
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
    }
}
