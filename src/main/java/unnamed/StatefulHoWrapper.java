/*
 * Holds one MessageBuilder reference fixed at construction, with no behaviour.
 */
package unnamed;

public final class StatefulHoWrapper {
    public final MessageBuilder builder;

    public StatefulHoWrapper(MessageBuilder builder) {
        this.builder = builder;
    }
}
