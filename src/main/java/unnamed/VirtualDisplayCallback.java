/*
 * Receives virtual display pause and resume callbacks and ignores both.
 */
package unnamed;

import android.hardware.display.VirtualDisplay;

public final class VirtualDisplayCallback extends VirtualDisplay.Callback {
   @Override
   public final void onPaused() {
   }

   @Override
   public final void onResumed() {
   }
}
