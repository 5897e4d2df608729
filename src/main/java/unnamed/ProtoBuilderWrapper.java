/*
 * Passes its WrappedSource straight to the WrapperBase constructor and adds nothing.
 */
package unnamed;

public final class ProtoBuilderWrapper extends WrapperBase {
   public ProtoBuilderWrapper(WrappedSource source) {
      super(source);
   }
}
