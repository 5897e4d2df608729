package unnamed;

public final class RecordAccessor {
    public boolean isRecord(Class<?> type) {
        return type.isRecord();
    }
}
