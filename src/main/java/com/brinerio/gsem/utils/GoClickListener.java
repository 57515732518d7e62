/*
 * Debounced click handler that forwards each click reaching doClick to onClickGo() on the screen
 * passed to the constructor; DebouncingOnClickListener filters rapid repeat taps.
 */
package com.brinerio.gsem.utils;

import android.view.View;

class GoClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MyProfilevideos_ViewBinding binding;
    final MyProfilevideos screen;
    GoClickListener(MyProfilevideos_ViewBinding binding, MyProfilevideos screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View view) {
        screen.onClickGo();
    }
}
