/*
 * A list of ID3 frame entries, held by reference as given.
 */
package unnamed;

import java.util.List;

public final class Metadata {
    public final List<Id3Frame> entries;

    public Metadata(List<Id3Frame> entries) {
        this.entries = entries;
    }
}
