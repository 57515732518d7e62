// Stand-in for Google Mobile Ads (play-services-ads), not among the served pre-AndroidX libraries of this build; no ad is ever loaded here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
