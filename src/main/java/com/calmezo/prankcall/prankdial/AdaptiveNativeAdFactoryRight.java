/*
 * Builds the on-screen view for a Google Mobile Ads native ad when the Flutter plugin requests
 * one, using the adaptive_native_ad_right layout. createNativeAd reads seven optional colour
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

class AdaptiveNativeAdFactoryRight implements GoogleMobileAdsPlugin.NativeAdFactory {

    private final Context context;

    AdaptiveNativeAdFactoryRight(Context context) {
        this.context = context;
    }

    @Override
    public NativeAdView createNativeAd(
            NativeAd nativeAd, Map<String, Object> customOptions) {
        // A null parent leaves the view unattached for the plugin to place; the cast fails unless
        // the layout root is a NativeAdView.
        NativeAdView nativeAdView =
                (NativeAdView)
                        LayoutInflater.from(context).inflate(R.layout.adaptive_native_ad_right, null);

        // Every colour is optional: null skips that styling step. Values must arrive as Long;
        // intValue() truncates to the 32-bit ARGB int, so 0xFF000000L (4278190080) becomes
        // -16777216, opaque black.
        Object adBgColor = customOptions.get("ad_bg_color");
        Object callToActionBgColor = customOptions.get("cta_bg_color");
        Object callToActionTextColor = customOptions.get("cta_text_color");
        Object titleTextColor = customOptions.get("title_color");
        Object contentTextColor = customOptions.get("body_color");
        Object notificationBgColor = customOptions.get("notification_bg_color");
        Object notificationTextColor = customOptions.get("notification_fg_color");

        if (adBgColor != null) {
            View background = nativeAdView.findViewById(R.id.adaptive_native_ad_right_background);
            background.setBackgroundColor(((Long) adBgColor).intValue());

        }

        // Install the icon.
        ImageView iconView = nativeAdView.findViewById(R.id.adaptive_native_ad_right_icon);
        // Failures are ignored, for example a null icon from an ad that lacks one. The view is
        // then left empty and unregistered, while the rest of the ad still builds.
        try {

            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.setIconView(iconView);
        } catch (Exception e) {

        }

        // Install the title text.
        TextView titleView = nativeAdView.findViewById(R.id.adaptive_native_ad_right_title);
        titleView.setText(nativeAd.getHeadline());
        if (titleTextColor != null) {
            titleView.setTextColor(((Long) titleTextColor).intValue());
        }


        nativeAdView.setHeadlineView(titleView);

        TextView contentView = nativeAdView.findViewById(R.id.adaptive_native_ad_right_body);
        contentView.setText(nativeAd.getBody());
        if (contentTextColor != null) {
            contentView.setTextColor(((Long) contentTextColor).intValue());
        }
        nativeAdView.setBodyView(contentView);

        Button actionButton = nativeAdView.findViewById(R.id.adaptive_native_ad_right_cta);
        actionButton.setText(nativeAd.getCallToAction());
        if (callToActionBgColor != null) {
            // Without mutate() the colour filter could reach other views that draw
            // gnt_round_shape, including the notification badge below. SRC_IN replaces the shape's
            // colour but keeps its alpha outline.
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

        // This view gets colours only; it is not passed to the NativeAdView, and its text is
        // whatever the layout sets.
        TextView notificationView = nativeAdView.findViewById(R.id.adaptive_native_ad_right_notification);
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

        // Must follow the setXxxView calls, since the SDK hooks click and impression handling onto
        // the views registered by then.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }
}
