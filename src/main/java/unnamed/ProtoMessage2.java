/*
 * A protobuf-lite message holding key parameter fields, with one shared default instance
 * registered with LiteMessage when the class loads. newMessageByType answers by the ordinal that
 * ErrorCodes.ordinalOf returns for the option: a schema layout, a fresh message or a builder on
 * the default instance. Any other ordinal gives null.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
   public static final int NEW_MUTABLE_INSTANCE = 1;
   public static final int NEW_BUILDER = 2;
   public static final int IS_INITIALIZED = 3;
   public static final int SET_MEMOIZED_IS_INITIALIZED = 4;
   public static final int MAKE_IMMUTABLE = 5;
   public static final int GET_DEFAULT_INSTANCE = 6;
   /**
    * Created before the static block runs, because static initializers run in text order, so the
    * registration never receives null.
    */
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int bitField;
   private long createdAt;
   private int curveId;
   private int hashId;
   private KeyParamsProto keyParams;
   private int keySize = 1000;
   private int keyVersion;

   static {
      LiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object newMessageByType(int option, LiteMessage version) {
      switch (ErrorCodes.ordinalOf(option)) {
         case 2:
            // schema description for the lite runtime
            Object[] array = new Object[]{"", "", ProtoEnumCheck.VERIFIER, "", "", "", "", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", array);
         case 3:
            return new ProtoMessage2();
         case 4:
            return new ProtoMessage2Builder(DEFAULT_INSTANCE);
         default:
            return null;
      }
   }
}
