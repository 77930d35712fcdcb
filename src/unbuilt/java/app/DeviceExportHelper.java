/*
 * Writes one device field into an export JSON object, gated by the client's allowlist. When the
 * allowlist is enabled, keys outside it are logged and left out, and when it is disabled every key
 * is written.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AllowlistRestrictionMessage;
import unnamed.ContextCacheResetter;
import unnamed.DeviceKey;
import unnamed.ErrorCategory;
import unnamed.SdkLogger;

public final class DeviceExportHelper {
    public static final String allowlistRestrictionMessage(DeviceKey deviceKey) {
        return "Not adding device key <" + deviceKey + "> to export due to allowlist restrictions.";
    }

    public final void addDeviceKey(ContextCacheResetter client, JSONObject jsonObject, DeviceKey key, Object value) throws JSONException {
        if (!client.isDeviceObjectAllowlistEnabled() || client.getDeviceObjectAllowlist().contains(key)) {
            // Under org.json putOpt, a null value adds nothing, so an allowed key with no value is
            // silently omitted.
            jsonObject.putOpt(key.jsonKey, value);
        } else {
            SdkLogger.log(this, ErrorCategory.V, null, false, new AllowlistRestrictionMessage(3, key), 6);
        }
    }
}
