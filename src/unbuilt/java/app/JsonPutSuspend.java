/*
 * Suspend block that records the given name in an editor's attribute store with a JSON null value.
 * It does this while holding the store's lock. Each call of invoke builds a new instance through
 * create, which ignores its first argument, and then runs it.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import unnamed.JsonKeyEncoder;
import unnamed.UserAttributeEditor;
import unnamed.jv8;
import unnamed.oq6;
import unnamed.qy0;

public final class JsonPutSuspend extends oq6 implements Function2 {
    public final UserAttributeEditor store;
    public final String str;

    public JsonPutSuspend(UserAttributeEditor userAttributeEditor, String str, qy0 continuation) {
        super(2, continuation);
        this.store = userAttributeEditor;
        this.str = str;
    }

    @Override
    public final qy0 create(Object obj, qy0 continuation) {
        return new JsonPutSuspend(store, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((JsonPutSuspend) create(obj, (qy0) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jv8.M(obj);
        AttributeStore attributes = store.attributes;
        // Locking the store object serializes this write with any other code that synchronizes on
        // the same store.
        synchronized (attributes) {
            // The name is passed through JsonKeyEncoder.encode before use as a key.
            // JSONObject.NULL stores an explicit JSON null, not a Java null.
            attributes.put(JsonKeyEncoder.encode(str), JSONObject.NULL);
        }
        return Unit.INSTANCE;
    }
}
