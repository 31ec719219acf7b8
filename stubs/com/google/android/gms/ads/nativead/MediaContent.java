// Stand-in for the Google Mobile Ads SDK's MediaContent, an ad service that is not rebuilt here:
// the video or main image of an ad, handed from the NativeAd to a MediaView.
package com.google.android.gms.ads.nativead;

/**
 * It declares no methods here, unlike the SDK's MediaContent, which has getAspectRatio.
 */
public interface MediaContent {
}
