/*
 * Adapts an Android SQLiteStatement to the DatabaseStatement interface. The statement is handed to
 * the program wrapper superclass and kept for two delegating calls; executeUpdate maps to
 * executeUpdateDelete's affected-row count.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SQLiteStatementWrapper extends SQLiteProgramWrapper implements DatabaseStatement {
   public final SQLiteStatement statement;

   public SQLiteStatementWrapper(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   public final long executeInsert() {
      return this.statement.executeInsert();
   }

   public final int executeUpdate() {
      return this.statement.executeUpdateDelete();
   }
}
