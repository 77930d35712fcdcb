/*
 * A single check deciding whether a Firebase RemoteMessage is an uninstall-tracking notification.
 */
package co.ab180.airbridge.internal.push.delegate

import com.google.firebase.messaging.RemoteMessage

internal interface UninstallNotificationChecker {
    fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean
}
