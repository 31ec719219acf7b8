/*
 * Builds the on-screen view for a Google Mobile Ads native ad when the Flutter plugin requests
 * one, using the adaptive_native_ad_down layout. createNativeAd reads seven optional colour
 * entries from customOptions. It fills and registers the icon, headline, body and call-to-action
 * views, tints the notification badge, and binds the ad last. The Context is the only state, and
 * each call returns a new view.
 */
package com.calmezo.prankcall.prankdial;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;

class AdaptiveNativeAdFactoryDown implements GoogleMobileAdsPlugin.NativeAdFactory {

    private final Context context;

    AdaptiveNativeAdFactoryDown(Context context) {
        this.context = context;
    }

    @Override
    public NativeAdView createNativeAd(
            NativeAd nativeAd, Map<String, Object> customOptions) {
        // Inflated with a null parent, so the returned view is detached for the plugin to place;
        // the layout root must be a NativeAdView or the cast throws.
        NativeAdView nativeAdView =
                (NativeAdView)
                        LayoutInflater.from(context).inflate(R.layout.adaptive_native_ad_down, null);

        // A missing key gives null and leaves the layout's own colour. A present value must be a
        // Long, and intValue() keeps its low 32 bits as an ARGB int: 0xFF2196F3L (4280391411)
        // becomes -14575885, opaque blue.
        Object adBgColor = customOptions.get("ad_bg_color");
        Object callToActionBgColor = customOptions.get("cta_bg_color");
        Object callToActionTextColor = customOptions.get("cta_text_color");
        Object titleTextColor = customOptions.get("title_color");
        Object contentTextColor = customOptions.get("body_color");
        Object notificationBgColor = customOptions.get("notification_bg_color");
        Object notificationTextColor = customOptions.get("notification_fg_color");

        if (adBgColor != null) {
            View background = nativeAdView.findViewById(R.id.adaptive_native_ad_down_background);
            background.setBackgroundColor(((Long) adBgColor).intValue());

        }

        // Install the icon.
        ImageView iconView = nativeAdView.findViewById(R.id.adaptive_native_ad_down_icon);
        // Any exception is swallowed here, such as when the ad has no icon and getIcon() returns
        // null. In that case the icon stays blank and is never registered as the icon view.
        try {

            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.setIconView(iconView);
        } catch (Exception e) {

        }

        // Install the title text.
        TextView titleView = nativeAdView.findViewById(R.id.adaptive_native_ad_down_title);
        titleView.setText(nativeAd.getHeadline());
        if (titleTextColor != null) {
            titleView.setTextColor(((Long) titleTextColor).intValue());
        }


        nativeAdView.setHeadlineView(titleView);

        TextView contentView = nativeAdView.findViewById(R.id.adaptive_native_ad_down_body);
        contentView.setText(nativeAd.getBody());
        if (contentTextColor != null) {
            contentView.setTextColor(((Long) contentTextColor).intValue());
        }
        nativeAdView.setBodyView(contentView);

        Button actionButton = nativeAdView.findViewById(R.id.adaptive_native_ad_down_cta);
        actionButton.setText(nativeAd.getCallToAction());
        if (callToActionBgColor != null) {
            // mutate() gives this button its own drawable state, so the filter does not also tint
            // other uses of gnt_round_shape; SRC_IN paints the shape's opaque pixels and keeps its
            // rounded outline.
            Drawable background =
                    ContextCompat.getDrawable(context, R.drawable.gnt_round_shape).mutate();
            background.setColorFilter(
                    ((Long) callToActionBgColor).intValue(), PorterDuff.Mode.SRC_IN);
            actionButton.setBackground(background);
        }
        if (callToActionTextColor != null) {
            actionButton.setTextColor(((Long) callToActionTextColor).intValue());
        }
        nativeAdView.setCallToActionView(actionButton);

        // Only coloured here, never given text or registered as an ad asset, so its content comes
        // from the layout.
        TextView notificationView = nativeAdView.findViewById(R.id.adaptive_native_ad_down_notification);
        if (notificationBgColor != null) {
            Drawable notificationBackground =
                    ContextCompat.getDrawable(context, R.drawable.gnt_round_shape).mutate();
            notificationBackground.setColorFilter(
                    ((Long) notificationBgColor).intValue(), PorterDuff.Mode.SRC_IN);
            notificationView.setBackground(notificationBackground);
        }
        if (notificationTextColor != null) {
            notificationView.setTextColor(((Long) notificationTextColor).intValue());
        }

        // Comes after every asset view is registered so the SDK can attach click and impression
        // tracking to them.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }
}
