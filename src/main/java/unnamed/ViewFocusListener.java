package unnamed;

import android.view.View;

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
            io.flutter.plugin.platform.c controller = (io.flutter.plugin.platform.c)this.owner;
            if (hasFocus) {
               ChannelInvoker channel = (ChannelInvoker)controller.w.channel;
               if (channel != null) {
                  channel.invoke("viewFocused", this.viewId, null);
               }
            } else {
               io.flutter.plugin.editing.b textInput = controller.v;
               if (textInput != null) {
                  textInput.d(this.viewId);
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
               io.flutter.plugin.editing.b hostTextInput = host.textInput;
               if (hostTextInput != null) {
                  hostTextInput.d(this.viewId);
               }
            }
      }
   }
}
