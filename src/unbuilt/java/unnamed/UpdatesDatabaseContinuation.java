/*
 * Suspended-call state for UpdatesDatabaseTask.execute. It keeps the resumed result, a state word
 * and working fields across suspension, and re-enters execute with itself as the continuation.
 */
package unnamed;

import expo.modules.updates.db.UpdatesDatabase;

public final class UpdatesDatabaseContinuation extends BaseContinuation {
    public SessionState session;
    public ArgumentSpec fieldDescriptor;
    public UpdatesDatabase database;
    public Object result;
    public int state;

    public UpdatesDatabaseContinuation(UpdatesDatabaseTask updatesDatabase, BaseContinuation completion) {
        super(completion);
        this.owner = updatesDatabase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended operation
        this.state |= Integer.MIN_VALUE;
        // All other arguments are passed as null, so on resumption execute can only read its
        // inputs from this object's fields.
        return owner.execute(null, null, null, null, null, null, null, null, this);
    }

    public final UpdatesDatabaseTask owner;
}
