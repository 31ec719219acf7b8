/*
 * Robolectric tests that launch MainActivity, so its factories are registered on the activity's
 * engine, and then build each native ad view through the plugin as the Dart side would. Each built
 * view is compared with a plain inflation of the layout resource that has the same name as the
 * factory id. shape() gives the tree of view ids, assets() the views registered for headline,
 * body, call to action, icon and media with what each shows, and colors() the seven colors a
 * factory may override. View ids are found as prefix(id) plus a part name.
 */
package com.calmezo.prankcall.prankdial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The factories as MainActivity registers them and the plugin calls them. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdFactoriesTest {
    private static final String[] IDS = {
        "adaptive_native_ad_down", "adaptive_native_ad_up", "adaptive_native_ad_right",
        "medium_native_ad", "medium_native_ad_down", "medium_native_ad_v2",
        "native_ad_down", "native_ad_up",
    };
    /**
     * Distinct opaque colors, so each option's value can be told apart from every other one.
     */
    private static final int AD_BG = 0xFF101010;
    private static final int CTA_BG = 0xFF202020;
    private static final int CTA_TEXT = 0xFF303030;
    private static final int TITLE = 0xFF404040;
    private static final int BODY = 0xFF505050;
    private static final int NOTIFICATION_BG = 0xFF606060;
    private static final int NOTIFICATION_FG = 0xFF707070;

    /**
     * The icon and the media are kept in fields so that asset() can check by identity that the
     * factory passed these exact objects through.
     */
    private final Drawable icon = new ColorDrawable(0xFF4CAF50);
    private final MediaContent media = new MediaContent() {};
    private final NativeAd ad =
            new NativeAd("Headline", "Body", "Install", new NativeAd.Image(icon), media);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() drives the activity through onCreate, where the engine is made and
        // configureFlutterEngine registers the factories; every test gets a fresh activity and
        // engine.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void eachIdBuildsItsOwnLayoutWithTheAd() {
        for (String id : IDS) {
            NativeAdView view = build(id, ad, new HashMap<>());
            String p = prefix(id);
            // The built view must have the same id tree as a fresh inflation of the layout named
            // like the id, e.g. native_ad_up is checked against the native_ad_up layout.
            assertEquals(id, shape(inflate(id)), shape(view));
            // Adaptive layouts register no media view, so their fifth asset is null; the others
            // expect e.g. medium_ad_media=true for medium_native_ad_down.
            String mediaAsset = id.startsWith("adaptive") ? null : p + "_media=true";
            assertEquals(id, Arrays.asList(p + "_title=Headline", p + "_body=Body",
                    p + "_cta=Install", p + "_icon=true", mediaAsset), assets(view));
            assertSame(ad, view.getNativeAd());
        }
    }

    @Test
    public void colorOptionsLandOnTheirViewsAndMissingOnesKeepTheLayout() {
        Map<String, Object> options = new HashMap<>();
        options.put("ad_bg_color", dartInt(AD_BG));
        options.put("cta_bg_color", dartInt(CTA_BG));
        options.put("cta_text_color", dartInt(CTA_TEXT));
        options.put("title_color", dartInt(TITLE));
        options.put("body_color", dartInt(BODY));
        options.put("notification_bg_color", dartInt(NOTIFICATION_BG));
        options.put("notification_fg_color", dartInt(NOTIFICATION_FG));
        for (String id : IDS) {
            // The unstyled layout's colors serve as the expected result when no options are given
            // and supply the one entry that medium_native_ad_v2 leaves unchanged.
            List<Object> layout = colors(inflate(id), prefix(id));
            // medium_native_ad_v2 leaves the notification background as the layout has it.
            Object notificationBg = id.equals("medium_native_ad_v2") ? layout.get(6) : tint(NOTIFICATION_BG);
            // The order follows colors(): background, title, body, cta text, cta background,
            // notification text, notification background. Recolored backgrounds are expected as a
            // SRC_IN filter, because paint() reports a background's color filter ahead of its own
            // color.
            assertEquals(id, Arrays.asList(AD_BG, TITLE, BODY, CTA_TEXT, tint(CTA_BG),
                    NOTIFICATION_FG, notificationBg), colors(build(id, ad, options), prefix(id)));
            // With no options, every color must equal the inflated layout's, so a missing key
            // leaves the view as the layout sets it.
            assertEquals(id, layout, colors(build(id, ad, new HashMap<>()), prefix(id)));
        }
    }

    @Test
    public void adWithoutIconOrMediaStillBuildsWithNoIconViewRegistered() {
        NativeAd bare = new NativeAd("Headline", "Body", "Install", null, null);
        for (String id : IDS) {
            NativeAdView view = build(id, bare, new HashMap<>());
            String p = prefix(id);
            // media=false means the media view is still registered but holds no content, while the
            // null icon slot means no icon view is registered at all.
            String mediaAsset = id.startsWith("adaptive") ? null : p + "_media=false";
            assertEquals(id, Arrays.asList(p + "_title=Headline", p + "_body=Body",
                    p + "_cta=Install", null, mediaAsset), assets(view));
        }
    }

    @Test
    public void destroyedActivityLeavesNoFactoryUnderItsIds() {
        // Destroying runs cleanUpFlutterEngine, which unregisters every id, so createNativeAdView
        // finds no factory and throws IllegalStateException.
        controller.destroy();
        for (String id : IDS) {
            assertThrows(id, IllegalStateException.class, () -> build(id, ad, new HashMap<>()));
        }
    }

    @Test
    public void otherVersionFactoriesBuildTheSameViewsAsTheirAdaptiveTwins() {
        Map<String, Object> options = new HashMap<>();
        options.put("title_color", dartInt(TITLE));
        options.put("cta_bg_color", dartInt(CTA_BG));
        GoogleMobileAdsPlugin.NativeAdFactory[] others = {
            new DownNativeAdFactory(activity), new UpNativeAdFactory(activity),
            new RightNativeAdFactory(activity),
        };
        // others[i] is paired with IDS[i], whose first three entries are the adaptive down, up and
        // right ids, so the array order must match.
        for (int i = 0; i < others.length; i++) {
            String id = IDS[i];
            NativeAdView twin = build(id, ad, options);
            NativeAdView other = others[i].createNativeAd(ad, options);
            assertEquals(id, shape(twin), shape(other));
            assertEquals(id, assets(twin), assets(other));
            // The raw id serves as the prefix here; that equals prefix(id) because none of the
            // first three ids starts with medium.
            assertEquals(id, colors(twin, id), colors(other, id));
        }
    }

    /**
     * Going through the plugin's registry, instead of calling a factory directly, also checks that
     * MainActivity registered the id.
     */
    private NativeAdView build(String id, NativeAd nativeAd, Map<String, Object> options) {
        return GoogleMobileAdsPlugin.createNativeAdView(
                activity.getFlutterEngine(), id, nativeAd, options);
    }

    private View inflate(String layout) {
        // The layout is looked up under exactly the factory id; an unknown name yields 0, and
        // inflate then throws Resources.NotFoundException.
        int res = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
        return LayoutInflater.from(activity).inflate(res, null);
    }

    /** The three medium layouts share their ids. */
    private static String prefix(String id) {
        // For example, medium_native_ad_v2 gives medium_ad, while native_ad_up and the adaptive
        // ids are their own prefix.
        return id.startsWith("medium") ? "medium_ad" : id;
    }

    /** Dart's ints above 32 bits arrive as Long. */
    private static Long dartInt(int argb) {
        // The mask keeps the color unsigned: AD_BG is the negative int 0xFF101010 and becomes the
        // Long 4279242768.
        return argb & 0xFFFFFFFFL;
    }

    private static PorterDuffColorFilter tint(int argb) {
        return new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_IN);
    }

    private String name(View view) {
        return activity.getResources().getResourceEntryName(view.getId());
    }

    private String shape(View view) {
        // The result nests each child's shape in parentheses, e.g. a root without an id holding a
        // view a with children b and c gives (a(b)(c)). Views without an id add an empty name but
        // keep their place, so structure as well as ids must match.
        StringBuilder shape = new StringBuilder(view.getId() == View.NO_ID ? "" : name(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shape.append('(').append(shape(group.getChildAt(i))).append(')');
            }
        }
        return shape.toString();
    }

    /** The registered asset views, each with what it shows. */
    private List<String> assets(NativeAdView view) {
        // The order headline, body, call to action, icon, media is the order the tests' expected
        // lists use.
        return Arrays.asList(asset(view.getHeadlineView()), asset(view.getBodyView()),
                asset(view.getCallToActionView()), asset(view.getIconView()), asset(view.getMediaView()));
    }

    private String asset(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView) {
            return name(view) + "=" + ((TextView) view).getText();
        }
        if (view instanceof ImageView) {
            // Gives true only when the image view shows the very drawable of the ad's icon.
            return name(view) + "=" + (((ImageView) view).getDrawable() == icon);
        }
        // Any view that is neither text, image nor MediaView fails here with ClassCastException.
        return name(view) + "=" + (((MediaView) view).getMediaContent() == media);
    }

    private static List<Object> colors(View root, String p) {
        TextView notification = find(root, p, "notification");
        // Reads background, title, body, cta text, cta background, notification text and
        // notification background, in that order.
        return Arrays.asList(paint(find(root, p, "background").getBackground()),
                ((TextView) find(root, p, "title")).getCurrentTextColor(),
                ((TextView) find(root, p, "body")).getCurrentTextColor(),
                ((TextView) find(root, p, "cta")).getCurrentTextColor(),
                paint(find(root, p, "cta").getBackground()),
                notification.getCurrentTextColor(), paint(notification.getBackground()));
    }

    private static <T extends View> T find(View root, String p, String part) {
        // A part with no view of that id yields null here, and the caller then throws
        // NullPointerException.
        return root.findViewById(root.getResources().getIdentifier(
                p + "_" + part, "id", root.getContext().getPackageName()));
    }

    private static Object paint(Drawable background) {
        // A color filter is reported ahead of the drawable's own color. Without one, only
        // ColorDrawable and GradientDrawable are handled, and any other type throws
        // ClassCastException.
        if (background.getColorFilter() != null) {
            return background.getColorFilter();
        }
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        return ((GradientDrawable) background).getColor().getDefaultColor();
    }
}
