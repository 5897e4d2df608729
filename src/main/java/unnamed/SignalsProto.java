/*
 * Holds three long values, each written through its own setter and readable as a public field.
 */
package unnamed;

public final class SignalsProto {
    public long first;
    public long second;
    public long third;

    public void setFirst(long value) {
        first = value;
    }

    public void setSecond(long value) {
        second = value;
    }

    public void setThird(long value) {
        third = value;
    }
}
