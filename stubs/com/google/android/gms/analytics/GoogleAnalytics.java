// Stand-in for Google Analytics (play-services-analytics; its -impl part is not on Maven Central):
// makes trackers and keeps, per tracker, the hits it is given. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** Nothing is dispatched, so there is no period to keep. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    /** The tracker takes its tracking id from the string ga_trackingId of the given XML resource. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (android.content.res.XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int e = parser.next(); e != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == org.xmlpull.v1.XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("tracker configuration " + configResId, e);
        }
        return new Tracker(trackingId);
    }
}
