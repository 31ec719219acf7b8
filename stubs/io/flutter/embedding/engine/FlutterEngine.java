// Stand-in for the Flutter embedding's FlutterEngine, the host that runs the app's Dart side and
// is not rebuilt here: plugins keep their state per engine.
package io.flutter.embedding.engine;

/**
 * No-argument construction, unlike Flutter's FlutterEngine, which needs a Context.
 */
public class FlutterEngine {
}
