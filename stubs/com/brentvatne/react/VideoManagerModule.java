// Stand-in for react-native-video's module (npm only, no served build; a player is not rebuilt):
// hands the props JS gives to the video view.
package com.brentvatne.react;

import com.facebook.react.bridge.ReadableMap;

import kotlin.Unit;

import unnamed.VideoViewHandle;

public final class VideoManagerModule {
    public static Object b(ReadableMap props, VideoManagerModule module, VideoViewHandle view) {
        view.props = props;
        return Unit.INSTANCE;
    }
}
