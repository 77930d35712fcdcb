/*
 * Suspendable task that stores a last name as the last_name attribute in the editor's user
 * storage. invoke builds a fresh copy through create for the given scope and continuation and runs
 * it at once; the body finishes in one step with no suspension point.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.ResultUtils;
import unnamed.SuspendTask;
import unnamed.TaskScope;
import unnamed.UserAttributeEditor;

public final class SetLastNameCoroutine extends SuspendTask implements Function2 {
    public final UserAttributeEditor holder;
    public final String lastName;

    public SetLastNameCoroutine(UserAttributeEditor userAttributeEditor, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.holder = userAttributeEditor;
        this.lastName = str;
    }

    @Override // unnamed.SuspendTask
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each run gets its own instance bound to the new continuation, carrying the same editor
        // and name.
        return new SetLastNameCoroutine(this.holder, this.lastName, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLastNameCoroutine) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendTask
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        UserStorage userStorage = this.holder.config;
        String str = this.lastName;
        // Locks the storage object so this write does not interleave with other code that
        // synchronizes on the same storage.
        synchronized (userStorage) {
            userStorage.putAttribute("last_name", str);
        }
        return Unit.INSTANCE;
    }
}
