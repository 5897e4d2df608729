/*
 * Two untyped operations, one on a response body and one on a database.
 */
package unnamed;

public interface ResponseAndMigrationHandler {
    Object readJson(Object responseBody);

    Object runMigration(Object database);
}
