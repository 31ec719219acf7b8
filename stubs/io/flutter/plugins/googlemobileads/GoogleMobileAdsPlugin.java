// Stand-in for the google_mobile_ads Flutter plugin, not served by any registry here: it keeps
// the native ad factories registered per engine and, for a native ad that the Dart side loads
// with a factory id, has that factory build the ad's view.
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public class GoogleMobileAdsPlugin {
    private static final Map<FlutterEngine, Map<String, NativeAdFactory>> factories =
            new HashMap<>();

    /** Builds the view of a native ad from its assets and the options given on the Dart side. */
    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    /** Returns false when the id already has a factory on this engine. */
    public static boolean registerNativeAdFactory(
            FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        // Any engine gets a map on first use, whereas the real plugin needs its instance
        // registered on the engine and throws IllegalStateException otherwise.
        return factories.computeIfAbsent(engine, e -> new HashMap<>())
                .putIfAbsent(factoryId, factory) == null;
    }

    /** Returns the factory that was registered under the id, or null. */
    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        Map<String, NativeAdFactory> engineFactories = factories.get(engine);
        return engineFactories == null ? null : engineFactories.remove(factoryId);
    }

    /** The plugin's part of loading a native ad: the factory registered under the id builds it. */
    public static NativeAdView createNativeAdView(
            FlutterEngine engine, String factoryId, NativeAd nativeAd,
            Map<String, Object> customOptions) {
        NativeAdFactory factory = factories.getOrDefault(engine, Map.of()).get(factoryId);
        if (factory == null) {
            throw new IllegalStateException("Can't find NativeAdFactory with id: " + factoryId);
        }
        return factory.createNativeAd(nativeAd, customOptions);
    }
}
