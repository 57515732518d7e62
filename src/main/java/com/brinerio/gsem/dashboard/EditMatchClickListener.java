/*
 * Click handler for the edit-match control of MatchDetailsViewFragment; its debouncing base class
 * drops rapid repeat clicks, and each accepted click passes the clicked view to editMatch.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditMatchClickListener extends DebouncingOnClickListener {
    final MatchDetailsViewFragment_ViewBinding binding;
    final MatchDetailsViewFragment fragment;

    EditMatchClickListener(MatchDetailsViewFragment_ViewBinding binding, MatchDetailsViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.editMatch(v);
    }
}
