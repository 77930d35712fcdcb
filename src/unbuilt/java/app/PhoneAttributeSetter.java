/*
 * Suspendable task that stores a phone value in the editor's attribute cache. invoke builds a
 * fresh copy bound to the given continuation through create, then runs invokeSuspend with Unit.
 * invokeSuspend checks the incoming result, writes the value under the phone attribute name and
 * returns Unit.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationHandle;
import unnamed.ResultUtils;
import unnamed.SuspendBlock;
import unnamed.TaskScope;
import unnamed.UserAttributeCache;
import unnamed.UserAttributeEditor;

public final class PhoneAttributeSetter extends SuspendBlock implements Function2 {

    public final UserAttributeEditor scope;

    public final String phone;
    public PhoneAttributeSetter(UserAttributeEditor userAttributeEditor, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.scope = userAttributeEditor;
        this.phone = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new PhoneAttributeSetter(this.scope, this.phone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinuationHandle continuation = (ContinuationHandle) obj2;
        return ((PhoneAttributeSetter) create((TaskScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        UserAttributeCache attributeCache = this.scope.attributeCache;
        String phone = this.phone;
        // Holding the cache's own monitor serializes this write with any other code that
        // synchronizes on the same cache.
        synchronized (attributeCache) {
            attributeCache.putAttribute("phone", phone);
        }
        return Unit.INSTANCE;
    }
}
