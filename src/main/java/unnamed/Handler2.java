package unnamed;

public interface Handler2 {
    Object readJson(Object responseBody);

    Object runMigration(Object database);
}
