package unnamed;

// A sentinel object that stands for a null value where null itself means "absent".
public final class NullMarker {
    public final String symbol;
    public final int kind;

    public NullMarker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
