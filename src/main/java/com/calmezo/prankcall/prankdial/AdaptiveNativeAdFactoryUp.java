/*
 * Builds the on-screen view for a Google Mobile Ads native ad when the Flutter plugin requests
 * one, using the adaptive_native_ad_up layout. createNativeAd reads seven optional colour entries
 * from customOptions. It fills and registers the icon, headline, body and call-to-action views,
 * tints the notification badge, and binds the ad last. The Context is the only state, and each
 * call returns a new view.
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

class AdaptiveNativeAdFactoryUp implements GoogleMobileAdsPlugin.NativeAdFactory {

    private final Context context;

    AdaptiveNativeAdFactoryUp(Context context) {
        this.context = context;
    }

    @Override
    public NativeAdView createNativeAd(
            NativeAd nativeAd, Map<String, Object> customOptions) {
        // With no parent the inflated view stays detached until the plugin places it; a root other
        // than NativeAdView throws on the cast.
        NativeAdView nativeAdView =
                (NativeAdView)
                        LayoutInflater.from(context).inflate(R.layout.adaptive_native_ad_up, null);

        // An absent option is null and its styling is skipped. A present one must be a Long;
        // intValue() drops the high bits, turning 0xFFFFFFFFL (4294967295) into -1, opaque white.
        Object adBgColor = customOptions.get("ad_bg_color");
        Object callToActionBgColor = customOptions.get("cta_bg_color");
        Object callToActionTextColor = customOptions.get("cta_text_color");
        Object titleTextColor = customOptions.get("title_color");
        Object contentTextColor = customOptions.get("body_color");
        Object notificationBgColor = customOptions.get("notification_bg_color");
        Object notificationTextColor = customOptions.get("notification_fg_color");

        if (adBgColor != null) {
            View background = nativeAdView.findViewById(R.id.adaptive_native_ad_up_background);
            background.setBackgroundColor(((Long) adBgColor).intValue());

        }

        // Install the icon.
        ImageView iconView = nativeAdView.findViewById(R.id.adaptive_native_ad_up_icon);
        // Exceptions are caught and dropped, for example when getIcon() returns null for an ad
        // without an icon. The image stays unset and no icon view is registered.
        try {

            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.setIconView(iconView);
        } catch (Exception e) {

        }

        // Install the title text.
        TextView titleView = nativeAdView.findViewById(R.id.adaptive_native_ad_up_title);
        titleView.setText(nativeAd.getHeadline());
        if (titleTextColor != null) {
            titleView.setTextColor(((Long) titleTextColor).intValue());
        }


        nativeAdView.setHeadlineView(titleView);

        TextView contentView = nativeAdView.findViewById(R.id.adaptive_native_ad_up_body);
        contentView.setText(nativeAd.getBody());
        if (contentTextColor != null) {
            contentView.setTextColor(((Long) contentTextColor).intValue());
        }
        nativeAdView.setBodyView(contentView);

        Button actionButton = nativeAdView.findViewById(R.id.adaptive_native_ad_up_cta);
        actionButton.setText(nativeAd.getCallToAction());
        if (callToActionBgColor != null) {
            // Each tinted element mutates its own copy of gnt_round_shape so one filter cannot
            // recolour the other. SRC_IN colours just the shape's opaque area.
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

        // Styled only; it has no ad text and is not registered as an asset.
        TextView notificationView = nativeAdView.findViewById(R.id.adaptive_native_ad_up_notification);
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

        // Runs last so the SDK sees all registered asset views when it sets up click and
        // impression tracking.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }
}
