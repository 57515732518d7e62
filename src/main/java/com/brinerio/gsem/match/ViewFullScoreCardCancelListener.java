/*
 * Butter Knife click handler for the full scorecard close control. DebouncingOnClickListener
 * ignores further clicks until its re-enable has run on the main thread, so a double tap reaches
 * doClick once. doClick asks the fragment to cancel its dialog.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewFullScoreCardCancelListener extends DebouncingOnClickListener {
            final ViewFullScoreCardFrag_ViewBinding binding;
            final ViewFullScoreCardFrag fragment;

            ViewFullScoreCardCancelListener(ViewFullScoreCardFrag_ViewBinding viewFullScoreCardFrag_ViewBinding, ViewFullScoreCardFrag viewFullScoreCardFrag) {
                this.binding = viewFullScoreCardFrag_ViewBinding;
                this.fragment = viewFullScoreCardFrag;
            }

            @Override
            public void doClick(View view) {
                fragment.cancelDialog();
            }
        }
