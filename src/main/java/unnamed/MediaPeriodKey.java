/*
 * Identifies a media period by its period uid, an untyped object.
 */
package unnamed;

public final class MediaPeriodKey {
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
