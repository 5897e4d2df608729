package unnamed;

import java.util.List;

/** A decoded ID3 frame: text frames carry description and values, other frames their raw data. */
public final class Id3Frame {
    public final String id;
    public final String description;
    public final List<String> values;
    public final byte[] data;

    public Id3Frame(String id, String description, List<String> values, byte[] data) {
        this.id = id;
        this.description = description;
        this.values = values;
        this.data = data;
    }
}
