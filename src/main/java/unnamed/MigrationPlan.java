/*
 * One schema step from startVersion to endVersion with its SQL statements; with no statements the
 * array is empty.
 */
package unnamed;

public final class MigrationPlan {
    public final int startVersion;
    public final int endVersion;
    public final String[] statements;

    public MigrationPlan(int startVersion, int endVersion, String... statements) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.statements = statements;
    }
}
