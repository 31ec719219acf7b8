/*
 * Registers eight native ad factories with the google_mobile_ads plugin when the Flutter engine is
 * configured, each under the id the Dart side names when it loads an ad. When the engine is
 * cleaned up, every id is unregistered again. Both hooks walk FACTORY_IDS, so removal covers
 * exactly the ids that registration used.
 */
package com.calmezo.prankcall.prankdial;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

/**
 * The app's start: registers one native ad factory per layout, under the layout's name, with the
 * google_mobile_ads plugin, and unregisters them when the engine is cleaned up.
 */
public class MainActivity extends FlutterActivity {
    /**
     * Entry i is registered with the factory at position i in configureFlutterEngine, so both
     * lists must keep the same order and length; a shorter factories array throws
     * ArrayIndexOutOfBoundsException in the loop.
     */
    private static final String[] FACTORY_IDS = {
        "adaptive_native_ad_down",
        "adaptive_native_ad_up",
        "adaptive_native_ad_right",
        "medium_native_ad",
        "medium_native_ad_down",
        "medium_native_ad_v2",
        "native_ad_down",
        "native_ad_up",
    };

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GoogleMobileAdsPlugin.NativeAdFactory[] factories = {
            new AdaptiveNativeAdFactoryDown(this),
            new AdaptiveNativeAdFactoryUp(this),
            new AdaptiveNativeAdFactoryRight(this),
            new MediumNativeAdFactory(this),
            new MediumNativeAdDownFactory(this),
            new MediumNativeAdV2Factory(this),
            new NativeAdDownFactory(this),
            new NativeAdUpFactory(this),
        };
        for (int i = 0; i < FACTORY_IDS.length; i++) {
            GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, FACTORY_IDS[i], factories[i]);
        }
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        for (String factoryId : FACTORY_IDS) {
            GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, factoryId);
        }
        super.cleanUpFlutterEngine(flutterEngine);
    }
}
