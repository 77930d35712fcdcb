// Stand-in for react-native-screens' native screen view (npm only, no served build): its activity
// state, as the screen stack reads it.
package com.swmansion.rnscreens;

public class Screen {
    public enum ActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }

    ActivityState activityState = ActivityState.INACTIVE;

    public ActivityState getActivityState() {
        return activityState;
    }
}
