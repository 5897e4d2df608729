/*
 * Random-access list base over a public int array, whose subclasses supply getInt and setInt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntArrayList extends AbstractListBase implements RandomAccess {
   public int[] values;

   public abstract int getInt(int index);

   public abstract void setInt(int value);
}
