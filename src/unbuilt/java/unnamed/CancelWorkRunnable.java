/*
 * Cancels one piece of work by its id inside a database transaction, then schedules work again.
 * endTransaction runs in finally, so the transaction is always closed, and it is marked successful
 * only when cancel returns normally. The schedule call comes after the transaction ends and is
 * skipped if cancel throws.
 */
package unnamed;

import java.util.UUID;

public final class CancelWorkRunnable extends WorkRunnable {

    public final WorkDatabaseHolder workDatabase;
    public final UUID workId;

    public CancelWorkRunnable(WorkDatabaseHolder workDatabase, UUID workId) {
        this.workDatabase = workDatabase;
        this.workId = workId;
    }

    @Override
    public final void execute() {
        WorkDatabaseHolder workManagerImpl = this.workDatabase;
        TransactionalDatabase database = workManagerImpl.database;
        database.beginTransaction();
        try {
            WorkRunnable.cancel(workManagerImpl, this.workId.toString());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        WorkSchedulers.schedule(workManagerImpl.configuration, workManagerImpl.database, workManagerImpl.schedulers);
    }
}
