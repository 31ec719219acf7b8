/*
 * Produces an AdMob native ad view for the Flutter plugin from the medium_native_ad_v2 layout. It
 * populates headline, body, call-to-action, icon and media from the NativeAd and registers them on
 * the NativeAdView. It recolours these parts from optional customOptions entries. Unlike the other
 * factories, the notification label here accepts only a text colour; any notification_bg_color
 * entry is ignored.
 */
package com.calmezo.prankcall.prankdial;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;

class MediumNativeAdV2Factory implements GoogleMobileAdsPlugin.NativeAdFactory {
    /**
     * Source of the inflater and of the gnt_round_shape drawable.
     */
    private final Context context;

    MediumNativeAdV2Factory(Context context) {
        this.context = context;
    }

    @Override
    public NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions) {
        // Inflated without a parent; the returned view is unattached until its caller places it.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.medium_native_ad_v2, null);

        // Values are cast to Long, and intValue truncates to the 32-bit ARGB int a view expects,
        // e.g. 4278190080 (0xFF000000) gives -16777216, opaque black.
        Object adBgColorObject = customOptions.get("ad_bg_color");
        Object ctaBgColorObject = customOptions.get("cta_bg_color");
        Object ctaTextColorObject = customOptions.get("cta_text_color");
        Object titleColorObject = customOptions.get("title_color");
        Object bodyColorObject = customOptions.get("body_color");
        Object notificationFgColorObject = customOptions.get("notification_fg_color");

        if (adBgColorObject != null) {
            nativeAdView.findViewById(R.id.medium_ad_background).setBackgroundColor(((Long) adBgColorObject).intValue());
        }

        ImageView iconView = nativeAdView.findViewById(R.id.medium_ad_icon);
        try {
            // A missing icon yields a null from getIcon(), and the caught exception means
            // setIconView is skipped.
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.setIconView(iconView);
        }catch (Exception ignore){}

        TextView titleView = nativeAdView.findViewById(R.id.medium_ad_title);
        titleView.setText(nativeAd.getHeadline());
        if (titleColorObject != null) {
            titleView.setTextColor(((Long) titleColorObject).intValue());
        }
        nativeAdView.setHeadlineView(titleView);

        TextView bodyView = nativeAdView.findViewById(R.id.medium_ad_body);
        bodyView.setText(nativeAd.getBody());
        if (bodyColorObject != null) {
            bodyView.setTextColor(((Long) bodyColorObject).intValue());
        }
        nativeAdView.setBodyView(bodyView);

        try {
            // Any exception while binding media is ignored and the view is returned without a
            // registered MediaView.
            MediaView mediaView = nativeAdView.findViewById(R.id.medium_ad_media);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            nativeAdView.setMediaView(mediaView);
        } catch (Exception ignore){}


        Button callToActionView = nativeAdView.findViewById(R.id.medium_ad_cta);
        callToActionView.setText(nativeAd.getCallToAction());
        if (ctaBgColorObject != null) {
            // A fresh mutated copy is tinted so other views sharing gnt_round_shape keep their
            // colour; SRC_IN keeps the shape's alpha and replaces its colour.
            Drawable background =  ContextCompat.getDrawable(context,R.drawable.gnt_round_shape).mutate();
            background.setColorFilter(((Long) ctaBgColorObject).intValue(), PorterDuff.Mode.SRC_IN);
            callToActionView.setBackground(background);
        }
        if (ctaTextColorObject != null) {
            callToActionView.setTextColor(((Long) ctaTextColorObject).intValue());
        }
        nativeAdView.setCallToActionView(callToActionView);

        // Only its text colour can change; the label shows whatever text the layout gives it.
        TextView notification = nativeAdView.findViewById(R.id.medium_ad_notification);
        if (notificationFgColorObject != null) {
            notification.setTextColor(((Long) notificationFgColorObject).intValue());
        }

        // Registering the ad last lets the SDK see every asset view set above.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;

    }

}
