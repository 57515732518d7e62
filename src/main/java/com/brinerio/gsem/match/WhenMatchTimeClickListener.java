/*
 * Butter Knife click handler for the match-time control. DebouncingOnClickListener ignores a quick
 * second tap, so doClick runs once and calls WhenMatchFragment.clickMatchTime, which opens the
 * time choice.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhenMatchTimeClickListener extends DebouncingOnClickListener {
            final WhenMatchFragment_ViewBinding binding;
            final WhenMatchFragment fragment;

            WhenMatchTimeClickListener(WhenMatchFragment_ViewBinding whenMatchFragment_ViewBinding, WhenMatchFragment whenMatchFragment) {
                this.binding = whenMatchFragment_ViewBinding;
                this.fragment = whenMatchFragment;
            }

            @Override
            public void doClick(View view) {
                fragment.clickMatchTime();
            }
        }
