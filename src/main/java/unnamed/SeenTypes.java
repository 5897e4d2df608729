/*
 * A hash set of simple type markers that adds nothing to HashSet.
 */
package unnamed;

import java.util.HashSet;

public final class SeenTypes extends HashSet<SimpleTypeMarker> {
}
