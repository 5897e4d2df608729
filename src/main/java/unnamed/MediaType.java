/*
 * A media type string paired with its parameters array, both stored as given.
 */
package unnamed;

public final class MediaType {
    public final String mediaType;
    public final String[] params;

    public MediaType(String mediaType, String[] params) {
        this.mediaType = mediaType;
        this.params = params;
    }
}
