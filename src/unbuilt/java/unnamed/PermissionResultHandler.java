/*
 * Receives a permission result map and, depending on kind, passes it along a chain of handlers.
 * Kind 0 hands it to the notification permissions module. Kind 1 adds a write-settings entry
 * before resolving the next handler. Any other kind records per-permission "blocked" flags in
 * shared preferences, rewrites responses, then resolves the next handler. Handlers nest through
 * owner or payload, so one result map flows through several of them.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;

import expo.modules.notifications.permissions.NotificationPermissionsModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionResultHandler {
    /**
     * Holds a permission request for kind 0, the next handler for kind 1, and the permissions
     * module otherwise.
     */
    public final Object payload;
    /**
     * Holds the notification module for kind 0, the permissions module for kind 1, and the next
     * handler otherwise.
     */
    public final Object owner;
    public final int kind;


    public PermissionResultHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    public final void resolve(HashMap result) {
        switch (kind) {
            case 0: {
                NotificationPermissionsModule module = (NotificationPermissionsModule) owner;
                NotificationPermissionsModule.a(module, (PermissionRequest) payload, result);
                break;
            }
            case 1: {
                PermissionsModule permissionsModule = (PermissionsModule) owner;
                PermissionResultHandler promise = (PermissionResultHandler) payload;
                // Settings.System.canWrite maps to 0 when writing is allowed and -1 when not.
                // checkPermission turns that into the response stored under the permission name.
                result.put("android.permission.WRITE_SETTINGS", permissionsModule.checkPermission(Settings.System.canWrite(permissionsModule.context.getApplicationContext()) ? 0 : -1, "android.permission.WRITE_SETTINGS"));
                promise.resolve(result);
                break;
            }
            default: {
                PermissionResultHandler next = (PermissionResultHandler) owner;
                PermissionsModule permissionsModule = (PermissionsModule) payload;
                // A LinkedHashMap keeps responses in the order they are read from the incoming
                // map.
                LinkedHashMap responseMap = new LinkedHashMap(MapFactories.mapCapacity(result.size()));
                Iterator iterator = result.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry permissionKind = (Map.Entry) iterator.next();
                    String permission = (String) permissionKind.getKey();
                    PermissionsResponse permissionResponse = (PermissionsResponse) permissionKind.getValue();

                    // For status 3, the blocked flag is the negation of whether a rationale should
                    // be shown. With no activity holder or no current activity, show stays false,
                    // so the permission is recorded as blocked.
                    if(permissionResponse.status == 3) {
                        String permissionname = (String) permission;
                        CurrentActivityHolder holder = permissionsModule.activityHolder;
                        boolean show = false;
                        if(holder != null) {
                            Activity currentactivity = holder.activityProvider.getCurrentActivity();
                            if(currentactivity != null) {
                                if(RequestsHandlingBehavior.shouldShowRationale(currentactivity, permissionname))
                                    show = true;
                            }
                        }
                        boolean blocked = !show;
                        SharedPreferences mAskedPermissionsCache = permissionsModule.askedPermissionsCache;
                        if(mAskedPermissionsCache != null) {
                            SharedPreferences.Editor cache = mAskedPermissionsCache.edit();
                            cache.putBoolean("blocked:" + permissionname, blocked);
                            // commit writes synchronously, so the flag is persisted before the
                            // next handler is resolved.
                            cache.commit();
                            // The response is rebuilt with the same status and the computed
                            // rationale flag. Responses with other statuses keep their original
                            // object.
                            permissionResponse = new PermissionsResponse(permissionResponse.status, show);
                        }
                        else {
                            // A missing preferences cache aborts the whole resolution, and no
                            // handler is resolved.
                            ObjectUtils.throwUninitialized("mAskedPermissionsCache");
                            throw null;
                        }
                    } else {
                        // Any status other than 3 clears the blocked flag for that permission.
                        SharedPreferences mAskedPermissionsCache = permissionsModule.askedPermissionsCache;
                        if(mAskedPermissionsCache != null) {
                            SharedPreferences.Editor cache = mAskedPermissionsCache.edit();
                            cache.putBoolean("blocked:" + permission, false);
                            cache.commit();
                        } else {
                            ObjectUtils.throwUninitialized("mAskedPermissionsCache");
                            throw null;
                        }
                    }
                    responseMap.put(permissionKind.getKey(), permissionResponse);
                }
                next.resolve(responseMap);
                break;
            }
        }
    }
}
