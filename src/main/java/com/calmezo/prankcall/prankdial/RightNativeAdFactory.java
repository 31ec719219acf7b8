/*
 * Creates the right variant of a native ad view for the Flutter mobile ads plugin. It inflates the
 * layout, copies the ad's icon, headline, body and call-to-action text into it, and applies any
 * colors found in customOptions. Colors not supplied leave the layout's styling unchanged. Asset
 * views are registered one by one, and setNativeAd is called only once they are all in place.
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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;

class RightNativeAdFactory implements GoogleMobileAdsPlugin.NativeAdFactory {
  private final Context context;

  RightNativeAdFactory(Context context) {
    this.context = context;
  }

  @Override
  public NativeAdView createNativeAd(
      NativeAd nativeAd, Map<String, Object> customOptions) {
    // No parent is given, so the layout root is returned unattached and must be a NativeAdView.
    NativeAdView adView =
        (NativeAdView)
            LayoutInflater.from(context).inflate(R.layout.adaptive_native_ad_right, null);

    // Values are unboxed as Long and then narrowed to int, so only the low 32 bits survive as the
    // ARGB color.
    Object adBgColor = customOptions.get("ad_bg_color");
    Object ctaBgColor = customOptions.get("cta_bg_color");
    Object ctaTextColor = customOptions.get("cta_text_color");
    Object titleColor = customOptions.get("title_color");
    Object bodyColor = customOptions.get("body_color");
    Object notificationBgColor = customOptions.get("notification_bg_color");
    Object notificationFgColor = customOptions.get("notification_fg_color");

    if (adBgColor != null) {
      adView.findViewById(R.id.adaptive_native_ad_right_background)
          .setBackgroundColor((int)((long) adBgColor));
    }

    ImageView iconView = adView.findViewById(R.id.adaptive_native_ad_right_icon);
    // Without an icon the chained call throws; the icon view then stays blank and is not
    // registered.
    try {
        iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
        adView.setIconView(iconView);
    } catch (Exception e) {
        // the ad may come without an icon
    }

    TextView titleView = adView.findViewById(R.id.adaptive_native_ad_right_title);
    titleView.setText(nativeAd.getHeadline());
    if (titleColor != null) {
      titleView.setTextColor((int)((long) titleColor));
    }
    adView.setHeadlineView(titleView);

    TextView bodyView = adView.findViewById(R.id.adaptive_native_ad_right_body);
    bodyView.setText(nativeAd.getBody());
    if (bodyColor != null) {
      bodyView.setTextColor((int)((long) bodyColor));
    }
    adView.setBodyView(bodyView);

    Button ctaBtn = adView.findViewById(R.id.adaptive_native_ad_right_cta);
    ctaBtn.setText(nativeAd.getCallToAction());
    if (ctaBgColor != null) {
        // mutate() gives this button its own drawable state, so the SRC_IN tint does not recolor
        // other uses of the shape.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.gnt_round_shape).mutate();
        drawable.setColorFilter((int) ((long) ctaBgColor), PorterDuff.Mode.SRC_IN);
        ctaBtn.setBackground(drawable);
    }
    if (ctaTextColor != null) {
      ctaBtn.setTextColor((int)((long) ctaTextColor));
    }
    adView.setCallToActionView(ctaBtn);

    // The notification view only gets colors here; no text is set on it and it is not registered
    // with the ad view.
    TextView tvNotification = adView.findViewById(R.id.adaptive_native_ad_right_notification);
    if (notificationBgColor != null) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.gnt_round_shape).mutate();
        drawable.setColorFilter((int) ((long) notificationBgColor), PorterDuff.Mode.SRC_IN);
        tvNotification.setBackground(drawable);
    }
    if (notificationFgColor != null) {
        tvNotification.setTextColor((int)((long) notificationFgColor));
    }
    // Called last, after all asset views are set, so the SDK attaches the ad to them.
    adView.setNativeAd(nativeAd);
    return adView;
  }
}
