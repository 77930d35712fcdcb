/*
 * Message action that keeps at most one value per message id. trySetValue checks the id and the
 * value, passes an event built from them to the manager, and records the value in pendingValue
 * with isSet raised. publish runs the base publishing and then forwards the stored id and value
 * pair through the manager. setLocalAssets independently picks selectedValue from a map of local
 * assets.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseMessageAction extends MessageBase implements MessageActionHandler {
    public String pendingValue;
    public String selectedValue;
    public boolean isSet = false;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The getClass calls throw NullPointerException on null arguments, but only after the
     * superclass constructor has received them; use_webview defaults to true when the key is
     * absent.
     */
    public BaseMessageAction(JSONObject jSONObject, bo.app.ma messageManager) {
        super(jSONObject, messageManager);
        jSONObject.getClass();
        messageManager.getClass();
        this.useWebView = jSONObject.optBoolean("use_webview", true);
    }

    @Override
    public void setLocalAssets(Map map) {
        if (!map.isEmpty()) {
            // Takes the first value in the map's iteration order, which depends on the map
            // implementation; an empty map leaves selectedValue unchanged.
            this.selectedValue = ((String[]) map.values().toArray(new String[0]))[0];
        }
    }

    @Override
    public final void publish() {
        // Base publishing always runs first. The follow-up is sent only when a value was set and
        // both the id and pendingValue are non-null and non-blank, and it is skipped without
        // logging when there is no manager.
        super.publish();
        if (this.isSet) {
            String id = getId();
            if (id != null && !ObjectUtils2.isBlank(id) && this.pendingValue != null && !ObjectUtils2.isBlank(this.pendingValue)) {
                bo.app.ma manager = this.manager;
                if (manager != null) {
                    ((bo.app.z2) manager).d.e(bo.app.ei.class, new bo.app.ei(new bo.app.vb(getId(), this.pendingValue)));
                }
            }
        }
    }

    public final boolean trySetValue(String str) {
        String id = getId();
        if (id != null && id.length() != 0) {
            if (ObjectUtils2.isBlank(str)) {
                MessageLogger.log(this, ErrorCategory.I, null, false, new MessageSupplier(19), 6);
                return false;
            }
            // A value that is already set cannot be replaced unless getType() returns 5.
            if (this.isSet && getType() != 5) {
                MessageLogger.log(this, ErrorCategory.I, null, false, new MessageSupplier(20), 6);
                return false;
            }
            bo.app.ma manager = this.manager;
            if (manager == null) {
                MessageSupplier messageSupplier = new MessageSupplier(21);
                MessageLogger.log(this, ErrorCategory.W, null, false, messageSupplier, 6);
                return false;
            }
            // If the factory returns null, no event is sent, but the value is still stored and the
            // call returns true.
            bo.app.ka event = bo.app.e2.g.i(id, str);
            if (event != null) {
                ((bo.app.z2) manager).a(event);
            }
            this.pendingValue = str;
            this.isSet = true;
            MessageLogger.log(this, null, null, false, new DeferredLogMessage(str, id, 9), 7);
            return true;
        }
        // The id check above uses length, not blankness, so a blank but non-empty id gets through.
        // A null or empty id only logs and returns false, leaving isSet and pendingValue
        // untouched.
        MessageLogger.log(this, null, null, false, new ValueLogMessage(str, 1), 7);
        return false;
    }
}
