// Stand-in for react-native-video's video view (npm only, no served build; a player is not
// rebuilt): keeps the props it was last given.
package unnamed;

import com.facebook.react.bridge.ReadableMap;

public final class VideoViewHandle {
    public ReadableMap props;
}
