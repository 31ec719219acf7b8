/*
 * Builds a native ad view and prints it, running as a test only to print. It launches MainActivity
 * so the factories are registered, then builds a NativeAd from system properties with defaults.
 * Any color properties become the Long options the Dart side would send, and the plugin builds the
 * view under the chosen factory id. Each view that has an id prints one line with its text and
 * text color, whether it shows an icon or media, and its background color or tint, indented two
 * spaces for each ancestor that has an id.
 */
package com.calmezo.prankcall.prankdial;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, with Robolectric as the host: launches MainActivity, then does the Dart side's part of
 * showing a native ad from -D properties and prints each view of the ad that the plugin builds.
 * mvn test -Dtest=ShowNativeAd -Dfactory=native_ad_up -Dheadline=... -Dtitle_color=0xFF112233
 */
@RunWith(RobolectricTestRunner.class)
public class ShowNativeAd {
    private static final String[] COLOR_OPTIONS = {
        "ad_bg_color", "cta_bg_color", "cta_text_color", "title_color", "body_color",
        "notification_bg_color", "notification_fg_color",
    };

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeAd ad = new NativeAd(
                System.getProperty("headline", "Prank Dial"),
                System.getProperty("body", "Fake a call from anyone."),
                System.getProperty("cta", "Install"),
                Boolean.parseBoolean(System.getProperty("icon", "true"))
                        ? new NativeAd.Image(new ColorDrawable(0xFF4CAF50)) : null,
                Boolean.parseBoolean(System.getProperty("media", "true")) ? new MediaContent() {} : null);
        // Dart's ints arrive as Long.
        Map<String, Object> options = new HashMap<>();
        for (String key : COLOR_OPTIONS) {
            String value = System.getProperty(key);
            if (value != null) {
                // Long.decode accepts 0x, # or decimal forms, e.g. 0xFF112233 becomes 4279312947;
                // a malformed value throws NumberFormatException and the run fails.
                options.put(key, Long.decode(value));
            }
        }
        // A factory id that MainActivity did not register makes the plugin throw
        // IllegalStateException before anything prints.
        print(GoogleMobileAdsPlugin.createNativeAdView(activity.getFlutterEngine(),
                System.getProperty("factory", "native_ad_up"), ad, options), "");
    }

    private static void print(View view, String indent) {
        if (view.getId() != View.NO_ID) {
            StringBuilder line = new StringBuilder(indent)
                    .append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                line.append(" text=\"").append(text.getText()).append('"')
                        .append(" textColor=").append(hex(text.getCurrentTextColor()));
            }
            if (view instanceof ImageView) {
                line.append(((ImageView) view).getDrawable() == null ? " no icon" : " icon");
            }
            if (view instanceof MediaView) {
                line.append(((MediaView) view).getMediaContent() == null ? " no media" : " media");
            }
            System.out.println(line.append(background(view.getBackground())));
            // The indent grows only below printed views, so a view without an id adds no level and
            // its children print at its own depth.
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String background(Drawable background) {
        // A ColorDrawable is reported by its color even if it carries a filter; a filter counts
        // only on other drawables, and a null background adds nothing.
        if (background instanceof ColorDrawable) {
            return " background=" + hex(((ColorDrawable) background).getColor());
        }
        if (background != null && background.getColorFilter() instanceof PorterDuffColorFilter) {
            return " tint=" + hex(((PorterDuffColorFilter) background.getColorFilter()).getColor());
        }
        if (background instanceof GradientDrawable) {
            return " background=" + hex(((GradientDrawable) background).getColor().getDefaultColor());
        }
        return "";
    }

    private static String hex(int argb) {
        // The int's two's complement bits are printed, so an opaque color such as 0xFF101010
        // prints as #FF101010, not as a negative number.
        return String.format("#%08X", argb);
    }
}
