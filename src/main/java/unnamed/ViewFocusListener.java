/*
 * Forwards focus changes of a platform view to one of two owner types, chosen by kind: 0 means a
 * PlatformViewsController, any other value a PlatformViewsHost. On gaining focus it sends
 * "viewFocused" with the view id over the owner's channel. On losing focus it tells the text input
 * plugin to drop that view as its client.
 */
package unnamed;

import android.view.View;

import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.platform.PlatformViewsController;

public final class ViewFocusListener implements View.OnFocusChangeListener {
   public final int kind;
   public final PlatformViewsAccess owner;
   public final int viewId;

   public ViewFocusListener(PlatformViewsAccess owner, int viewId, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.viewId = viewId;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.kind) {
         case 0:
            // The owner must match the kind; a mismatched owner throws ClassCastException on the
            // first focus change.
            PlatformViewsController controller = (PlatformViewsController)this.owner;
            if (hasFocus) {
               ChannelInvoker channel = (ChannelInvoker)controller.platformViewsChannel.channel;
               // A null channel here, or a null text input plugin below, drops the event without
               // error.
               if (channel != null) {
                  channel.invoke("viewFocused", this.viewId, null);
               }
            } else {
               TextInputPlugin textInput = controller.textInputPlugin;
               if (textInput != null) {
                  textInput.clearPlatformViewClient(this.viewId);
               }
            }
            break;
         default:
            PlatformViewsHost host = (PlatformViewsHost)this.owner;
            if (hasFocus) {
               ChannelInvoker hostChannel = (ChannelInvoker)host.viewsChannel.channel;
               if (hostChannel != null) {
                  hostChannel.invoke("viewFocused", this.viewId, null);
               }
            } else {
               TextInputPlugin hostTextInput = host.textInput;
               if (hostTextInput != null) {
                  hostTextInput.clearPlatformViewClient(this.viewId);
               }
            }
      }
   }
}
