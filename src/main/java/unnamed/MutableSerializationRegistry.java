/*
 * Keeps key parsers and parsers keyed by string, and key serializers and object serializers keyed
 * by class, inside a snapshot held in an AtomicReference. Each register method builds a
 * SnapshotBuilder from the current snapshot, adds the entry and publishes a new snapshot. The
 * instance lock stops two writers from starting with the same snapshot, which would lose one
 * writer's entry. DEFAULT is built once when the class loads and holds an ECDSA object serializer
 * for ProtoBackedKey and a proto parameters key serializer for SerializedParams.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableSerializationRegistry {
   /**
    * Stays null if building the default registry throws and Failures.raise then returns.
    */
   public static final MutableSerializationRegistry DEFAULT;
   /**
    * Holds the current SerializationSnapshot; each register call swaps in a new snapshot and does
    * not edit the old one.
    */
   public final AtomicReference registryRef;

   static {
      MutableSerializationRegistry registry;
      try {
         registry = new MutableSerializationRegistry();
         registry.registerObjectSerializer(new ObjectSerializerEntry(ProtoBackedKey.class, ProtoSerialization.ECDSA));
         registry.registerKeySerializer(new KeySerializerEntry(SerializedParams.class, ParametersSerialization.PROTO_PARAMETERS));
      } catch (Exception e) {
         // Any exception thrown while registering the defaults goes to Failures.raise; the null
         // assignment matters only if that call returns.
         Failures.raise(e);
         registry = null;
      }

      DEFAULT = registry;
   }

   public MutableSerializationRegistry() {
      this.registryRef = new AtomicReference(new SerializationSnapshot(new SnapshotBuilder(1)));
   }

   public final synchronized void registerKeyParser(KeyParserEntry parser) throws GeneralSecurityException {
      SnapshotBuilder builder = new SnapshotBuilder((SerializationSnapshot)this.registryRef.get());
      HashMap keyParsers = builder.keyParsers;
      String key = parser.key;
      if (keyParsers.containsKey(key)) {
         KeyParserEntry existing = (KeyParserEntry)keyParsers.get(key);
         // A key that is already present passes only when the very same instance is registered
         // again. An equal but distinct entry, or any other entry, throws GeneralSecurityException
         // before publishing, so the current snapshot stays in place.
         if (!existing.equals(parser) || parser != existing) {
            StringBuilder message = new StringBuilder("Attempt to register non-equal parser for already existing object of type: ");
            message.append(key);
            throw new GeneralSecurityException(message.toString());
         }
      } else {
         keyParsers.put(key, parser);
      }

      // Runs only after the duplicate check passes, which includes a repeat of the same instance.
      this.registryRef.set(new SerializationSnapshot(builder));
   }

   public final synchronized void registerKeySerializer(KeySerializerEntry serializer) throws GeneralSecurityException {
      SnapshotBuilder builder = new SnapshotBuilder((SerializationSnapshot)this.registryRef.get());
      HashMap keySerializers = builder.keySerializers;
      Class type = serializer.type;
      if (keySerializers.containsKey(type)) {
         KeySerializerEntry existing = (KeySerializerEntry)keySerializers.get(type);
         // Applies the same rule as for key parsers, keyed by the serializer's class: the same
         // class with another object throws.
         if (!existing.equals(serializer) || serializer != existing) {
            StringBuilder message = new StringBuilder("Attempt to register non-equal serializer for already existing object of type: ");
            message.append(type.toString());
            throw new GeneralSecurityException(message.toString());
         }
      } else {
         keySerializers.put(type, serializer);
      }

      this.registryRef.set(new SerializationSnapshot(builder));
   }

   public final synchronized void registerObjectSerializer(ObjectSerializerEntry serializer) throws GeneralSecurityException {
      SnapshotBuilder builder = new SnapshotBuilder((SerializationSnapshot)this.registryRef.get());
      HashMap objectSerializers = builder.objectSerializers;
      Class type = serializer.type;
      if (objectSerializers.containsKey(type)) {
         ObjectSerializerEntry existing = (ObjectSerializerEntry)objectSerializers.get(type);
         // Keyed by class: a second, different serializer object for a class that is already
         // registered throws.
         if (!existing.equals(serializer) || serializer != existing) {
            StringBuilder message = new StringBuilder("Attempt to register non-equal serializer for already existing object of type: ");
            message.append(type.toString());
            throw new GeneralSecurityException(message.toString());
         }
      } else {
         objectSerializers.put(type, serializer);
      }

      this.registryRef.set(new SerializationSnapshot(builder));
   }

   public final synchronized void registerParser(ParserEntry parser) throws GeneralSecurityException {
      SnapshotBuilder builder = new SnapshotBuilder((SerializationSnapshot)this.registryRef.get());
      HashMap parsers = builder.parsers;
      String key = parser.key;
      if (parsers.containsKey(key)) {
         ParserEntry existing = (ParserEntry)parsers.get(key);
         // Keyed by string: only the same parser instance may be registered again for a key.
         if (!existing.equals(parser) || parser != existing) {
            StringBuilder message = new StringBuilder("Attempt to register non-equal parser for already existing object of type: ");
            message.append(key);
            throw new GeneralSecurityException(message.toString());
         }
      } else {
         parsers.put(key, parser);
      }

      this.registryRef.set(new SerializationSnapshot(builder));
   }
}
