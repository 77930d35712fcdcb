/*
 * Checks and requests the Android notification permission, logging each decision through the SDK
 * log. requestNotificationPermission asks the system only when shouldShowNotificationRationale
 * allows it. Before asking, it launches a background job given an activity data store and the
 * permission name. shouldShowNotificationRationale reads a per-permission request count stored as
 * a JSON map. It allows a prompt freely until that count reaches two, after which the system's own
 * rationale check decides.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PermissionUtils {
    /**
     * Log tag formed by appending the class name to the SDK prefix.
     */
    public static final String TAG = "Braze v44.0.0 .".concat("PermissionUtils");

    /**
     * Returns true only when the check yields 0 (PERMISSION_GRANTED). A null context or any thrown
     * error gives false, with the error logged, and a null permission name throws at
     * str.getClass().
     */
    public static final boolean hasPermission(Context context, String str) {
        str.getClass();
        if (context != null) {
            try {
                if (context.checkCallingOrSelfPermission(str) == 0) {
                    return true;
                }
            } catch (Throwable e) {
                PermissionLogMessage message = new PermissionLogMessage(str, 7);
                SdkLog.log(TAG, ErrorCategory.E, e, false, message, 8);
            }
        }
        return false;
    }

    public static final void requestNotificationPermission(Activity activity) {
        LogMessage startMessage = new LogMessage(16);
        String str = TAG;
        ErrorCategory errorCategory = ErrorCategory.V;
        SdkLog.log(str, errorCategory, (Throwable) null, false, startMessage, 12);
        if (activity == null) {
            SdkLog.log(str, (ErrorCategory) null, (Throwable) null, false, new LogMessage(17), 14);
        } else if (!shouldShowNotificationRationale(activity) || Build.VERSION.SDK_INT < 33) {
            SdkLog.log(str, (ErrorCategory) null, (Throwable) null, false, new LogMessage(19), 14);
        } else {
            ActivityDataStore dataStore = new ActivityDataStore(activity);
            CoroutineLaunchKt.launch(new bo.app.md(dataStore, "android.permission.POST_NOTIFICATIONS", null));
            SdkLog.log(str, errorCategory, (Throwable) null, false, new LogMessage(20), 12);
            SdkLog.log(str, errorCategory, (Throwable) null, false, new LogMessage(18), 12);
            // The result reaches the activity's permission callback under the code returned by
            // RequestCodes.next().
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, RequestCodes.next());
        }
    }

    public static final boolean shouldShowNotificationRationale(Activity activity) {
        int requestCount = 0;
        if (activity == null) {
            SdkLog.log(TAG, (ErrorCategory) null, (Throwable) null, false, new LogMessage(17), 14);
            return false;
        }
        ErrorCategory errorCategory = ErrorCategory.I;
        // Each early return gives false: a device below API 33, an app targeting below 33, or a
        // permission already granted.
        if (Build.VERSION.SDK_INT < 33) {
            SdkLog.log(TAG, errorCategory, (Throwable) null, false, new LogMessage(21), 12);
            return false;
        }
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion < 33) {
            SdkLog.log(TAG, errorCategory, (Throwable) null, false, new CountLogMessage(targetSdkVersion, 16), 12);
            return false;
        } else if (hasPermission(activity, "android.permission.POST_NOTIFICATIONS")) {
            SdkLog.log(TAG, errorCategory, (Throwable) null, false, new LogMessage(22), 12);
            return false;
        } else {
            ErrorCategory errorCategory2 = ErrorCategory.E;
            KeyValueStore store = new ActivityDataStore(activity);
            ConfigKey configKey = ConfigKey.PERMISSION_REQUEST_COUNTS;
            Map map;
            try {
                // Request counts are stored under one config key as a JSON object string that maps
                // permission names to counts. A blank value or the text null yields an empty map.
                Object data = store.readData(configKey, "");
                data.getClass();
                String str = (String) data;
                if (TextUtils2.isBlank(str)) {
                    map = new LinkedHashMap();
                } else {
                    LogSource logSource = LogSource.INSTANCE;
                    boolean blank = TextUtils2.isBlank(str);
                    Map parsed = EmptyValueMap.INSTANCE;
                    if (!blank && !RuntimeChecks.areEqual(TextUtils2.trim(str).toString(), "null")) {
                        try {
                            ClassRefFactory factory = ClassRefs.factory;
                            ClassRef valueType = factory.classRef(Integer.class);
                            ValueDeserializer deserializationStrategy = null;
                            // The decoder is chosen by comparing the Integer value type with each
                            // supported type. If none matches, an error is logged and parsed stays
                            // empty.
                            if (valueType.equals(factory.classRef(String.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(StringValueSerializer.INSTANCE);
                            } else if (valueType.equals(factory.classRef(long.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(LongValueSerializer.INSTANCE);
                            } else if (valueType.equals(factory.classRef(boolean.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(BooleanValueSerializer.INSTANCE);
                            } else if (valueType.equals(factory.classRef(int.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(IntValueSerializer.INSTANCE);
                            } else if (valueType.equals(factory.classRef(double.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(DoubleValueSerializer.INSTANCE);
                            } else if (valueType.equals(factory.classRef(float.class))) {
                                deserializationStrategy = BaseSerializer.stringKeyMap(FloatValueSerializer.INSTANCE);
                            } else {
                                SdkLog.logFromSource(logSource, errorCategory2, (Throwable) null, false, bo.app.kd.a, 6);
                            }
                            // Unsupported value types leave the empty map in place
                            if (deserializationStrategy != null) {
                                Object decoded = JsonFormat.DEFAULT.decode(deserializationStrategy, str);
                                decoded.getClass();
                                parsed = (Map) decoded;
                            }
                        } catch (Exception e) {
                            // A parse failure is logged and leaves the empty map.
                            SdkLog.logFromSource(logSource, errorCategory2, e, false, new JsonLogMessage(str, 1), 4);
                        }
                    }
                    // Copying into a LinkedHashMap keeps the result mutable even when parsed is
                    // the shared empty instance.
                    map = TypeChecks.asMutableMap(new LinkedHashMap(parsed));
                }
            } catch (Exception e) {
                // Reached when reading or casting the stored value fails. The error is logged
                // under the store's tag and counting starts from an empty map.
                KeyValueStore.Companion.getClass();
                SdkLog.log(KeyValueStore.TAG, errorCategory2, e, false, new KeyLogMessage(configKey, 2), 8);
                map = new LinkedHashMap();
            }
            // A missing entry counts as 0 requests.
            Integer count = (Integer) map.get("android.permission.POST_NOTIFICATIONS");
            if (count != null) {
                requestCount = count;
            }
            // A stored count of 2 or more hands the decision to the system's
            // shouldShowRequestPermissionRationale. A count of 0 or 1 returns true, so the prompt
            // may be shown.
            if (requestCount >= 2) {
                SdkLog.log(TAG, errorCategory, (Throwable) null, false, new CountLogMessage(requestCount, 17), 12);
                return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            }
            SdkLog.log(TAG, ErrorCategory.V, (Throwable) null, false, new LogMessage(23), 12);
            return true;
        }
    }
}
