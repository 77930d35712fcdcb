/*
 * A Throwable whose message reports an app-name mismatch and ends with the given name.
 */
package co.ab180.airbridge.throwable

internal class AirbridgeAppNameIsNotMatchedException(appName: String) :
    Throwable("AppName is not matched. $appName")
