/*
 * Runs a plan's statements in one transaction, so the schema changes and the version bump commit
 * together.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class Migrations {
    public static void apply(SQLiteDatabase database, MigrationPlan plan) {
        database.beginTransaction();
        try {
            for (String statement : plan.statements) {
                database.execSQL(statement);
            }
            database.setVersion(plan.endVersion);
            // Reached only if every statement succeeded; otherwise endTransaction in finally rolls
            // everything back, including the version.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
