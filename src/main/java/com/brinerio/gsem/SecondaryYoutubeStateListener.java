package com.brinerio.gsem;

import com.google.android.youtube.player.c_2;

/**
 * Every callback is a no-op, so player state changes trigger no action in SecondaryActivity.
 */
class SecondaryYoutubeStateListener implements c_2.c_3 {
    final SecondaryActivity activity;

    SecondaryYoutubeStateListener(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void a(boolean flag) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
    }
}
