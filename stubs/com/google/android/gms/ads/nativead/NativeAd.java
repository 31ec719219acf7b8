// Stand-in for the Google Mobile Ads SDK's NativeAd, an ad service that is not rebuilt here: it
// holds the assets of an ad that has been loaded, as the SDK hands them to a NativeAdFactory.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final MediaContent mediaContent;

    /**
     * A public constructor takes the assets, unlike the SDK's abstract NativeAd, which apps
     * receive from an ad loader instead of building.
     */
    public NativeAd(
            String headline, String body, String callToAction, Image icon, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Null when the ad has no icon. */
    public Image getIcon() {
        return icon;
    }

    /** Null when the ad has no media. */
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** An image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
