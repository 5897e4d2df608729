/*
 * A message that holds a level and a duration. mutableCopy returns a new instance with both fields
 * copied, independent of the original.
 */
package unnamed;

public final class LevelMessage extends BaseMessage {
    public int level;
    public long duration;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public BaseMessage mutableCopy() {
        LevelMessage copy = new LevelMessage();
        copy.level = level;
        copy.duration = duration;
        return copy;
    }
}
