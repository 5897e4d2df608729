/*
 * Gives Parcelable.Creator implementations a shared abstract base type that adds no members.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelCreator implements Parcelable.Creator {

}
