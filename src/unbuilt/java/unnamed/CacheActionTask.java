/*
 * Runs one of five deferred actions on the session's stored info, chosen by kind and driven by a
 * single string key, and every branch returns Unit. Kind 0 looks up a message by key and passes it
 * back to the same store. Kinds 1 and 3 forward the key as is, and kind 2 does so only for a
 * non-blank key. The default branch hands a new, non-blank key to the user state, then refreshes
 * the device cache and requests a sync, in that order.
 */
package unnamed;

import kotlin.Unit;

public final class CacheActionTask implements Supplier2 {
    public final int kind;
    public final BrazeClient session;
    public final String key;

    public CacheActionTask(BrazeClient session, String str, int type) {
        this.kind = type;
        this.session = session;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final String str = this.key;
                SupportFunctions.log(this.session, ErrorCategory.V, null, false, new KeyLambda(str, 9), 6);
                Message appData = ((bo.app.cj) this.session.getInfo()).y.a(str);
                // Only a message that was found is passed on; a missing key just ends the task.
                if (appData != null) {
                    ((bo.app.cj) this.session.getInfo()).y.a(appData);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                ((bo.app.cj) this.session.getInfo()).u.c(this.key);
                return Unit.INSTANCE;
            case 2:
                final String str2 = this.key;
                SupportFunctions.log(this.session, ErrorCategory.V, null, false, new KeyLambda(str2, 7), 6);
                // A blank or null key is logged as a warning and nothing is forwarded.
                if (StringUtils.isBlankOrNull(str2)) {
                    SupportFunctions.log(this.session, ErrorCategory.W, null, false, new EventLambda(6), 6);
                    return Unit.INSTANCE;
                }
                ((bo.app.cj) this.session.getInfo()).r.b(str2);
                return Unit.INSTANCE;
            case 3:
                ((bo.app.cj) this.session.getInfo()).x.a(this.key);
                return Unit.INSTANCE;
            default:
                final String str3 = this.key;
                ErrorCategory errorCategory = ErrorCategory.I;
                final BrazeClient brazeManager = this.session;
                SupportFunctions.log(brazeManager, errorCategory, null, false, new KeyLambda(str3, 27), 6);
                if (str3 == null || StringUtils.isBlankOrNull(str3)) {
                    SupportFunctions.log(this.session, ErrorCategory.W, null, false, new ErrorLambda(28), 6);
                    return Unit.INSTANCE;
                } else if (ObjectUtils.areEqual(((bo.app.ne) brazeManager.getUserState()).b(), str3)) {
                    SupportFunctions.log(this.session, errorCategory, null, false, new KeyLambda(str3, 28), 6);
                    return Unit.INSTANCE;
                } else {
                    ((bo.app.ne) this.session.getUserState()).a(this.key);
                    bo.app.e6 deviceCache = ((bo.app.cj) this.session.getInfo()).h;
                    // The device cache must be set before this branch runs; when it is null the
                    // task throws instead of syncing.
                    if (deviceCache != null) {
                        deviceCache.e();
                        this.session.requestSync();
                        return Unit.INSTANCE;
                    }
                    ObjectUtils.throwUninitialized("deviceCache");
                    throw null;
                }
        }
    }
}
