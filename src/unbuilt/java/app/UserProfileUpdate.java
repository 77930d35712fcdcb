/*
 * Builds the JSON body of a user profile update from an optional user id, triggers flag and
 * config. isEmpty inspects that same JSON to decide whether the update carries anything worth
 * sending.
 */
package app;

import org.json.JSONObject;

import unnamed.JsonSerializable;

public final class UserProfileUpdate implements JsonSerializable, AndroidInfoBase {
    public final String userId;
    public final Boolean triggers;
    public final ConfigParams config;

    public UserProfileUpdate(String userId, Boolean triggers, ConfigParams config) {
        this.userId = userId;
        this.triggers = triggers;
        this.config = config;
    }

    /**
     * This is true even when triggers is FALSE; it only checks whether the value was set.
     */
    public final boolean hasTriggers() {
        return this.triggers != null;
    }

    @Override
    public final JSONObject forJsonPut() {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null or zero-length user id is left out instead of being written as an empty
            // value.
            if (this.userId != null && this.userId.length() != 0) {
                jsonObject.put("user_id", this.userId);
            }
            Boolean bool = this.triggers;
            if (bool != null) {
                jsonObject.put("triggers", bool.booleanValue());
            }
            ConfigParams configParams = this.config;
            if (configParams != null) {
                // Only configTime is copied, nested as a "config_time" key under "config".
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("config_time", configParams.configTime);
                jsonObject.put("config", jsonObject2);
            }
            return jsonObject;
        } catch (Throwable th) {
            // Any exception from JSONObject.put is rethrown unchanged, without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean isEmpty() {
        JSONObject forJsonPut = forJsonPut();
        if (forJsonPut.length() == 0) {
            return true;
        }
        // With no triggers, a config that is present decides the result on its own: the update
        // counts as empty unless the config is required, whatever user id it has.
        if (this.triggers == null && this.config != null) {
            return !this.config.required;
        }
        // An update carrying only a user id, such as {"user_id":"u1"}, counts as empty.
        if (forJsonPut.length() == 1) {
            return forJsonPut.has("user_id");
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
