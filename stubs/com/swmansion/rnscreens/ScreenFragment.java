// Stand-in for react-native-screens' screen fragment (npm only, no served build): the screen it
// hosts.
package com.swmansion.rnscreens;

public class ScreenFragment {
    final Screen screen = new Screen();

    public Screen getScreen() {
        return screen;
    }
}
