// Stand-in for Google Analytics (play-services-analytics): the served AAR lacks GoogleAnalytics/Tracker, which live in the unserved play-services-analytics-impl.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context);
        return instance;
    }

    /** A tracker configured from the XML resource's string ga_trackingId. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(configResId);
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // This stub reads only ga_trackingId from the config, while the library also
                // applies its other settings, such as ga_sampleFrequency or
                // ga_autoActivityTracking.
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
                event = parser.next();
            }
            parser.close();
        } catch (Exception e) {
            trackingId = null;
        }
        return new Tracker(trackingId);
    }

}
