/*
 * Treats a Firebase message as an uninstall-tracking notification whenever its data map has the
 * key, whatever its value.
 */
package co.ab180.airbridge.internal.push.delegate

import com.google.firebase.messaging.RemoteMessage

internal class DefaultUninstallNotificationChecker : UninstallNotificationChecker {
    override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data.containsKey("airbridge-uninstall-tracking")
    }
}
