/*
 * Forwards a click on the bound view to the fragment's filterMatches(). Because it extends Butter
 * Knife's DebouncingOnClickListener, doClick runs only for clicks that are not dropped as rapid
 * repeats.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterMatchesClickListener extends DebouncingOnClickListener
{
    final MyTournamentListFragment_ViewBinding binding;
    final MyTournamentListFragment fragment;

    FilterMatchesClickListener(MyTournamentListFragment_ViewBinding binding, MyTournamentListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.filterMatches();
    }
}
