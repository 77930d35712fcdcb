/*
 * The eight module and activity lifecycle events, from module creation to the user leaving.
 */
package unnamed;

public enum LifecycleEvent2 {
    MODULE_CREATE,
    MODULE_DESTROY,
    ACTIVITY_ENTERS_FOREGROUND,
    ACTIVITY_ENTERS_BACKGROUND,
    ACTIVITY_DESTROYS,
    ON_NEW_INTENT,
    ON_ACTIVITY_RESULT,
    ON_USER_LEAVES_ACTIVITY
}
