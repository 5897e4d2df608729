/*
 * Declares an abstract raw AbstractList subtype that adds no members of its own.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractListBase extends AbstractList {
}
