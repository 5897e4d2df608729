/*
 * Instances of one class, told apart by the integer kind fixed at construction, serve as small
 * implementations of many callback and strategy interfaces: event-parameter logging,
 * empty-collection providers, failure reporters, resource release, barcode codeword encoding,
 * reflective instance-factory selection and key serialization. Only flattenChildren, release and
 * toString branch on kind; every other method ignores it, so any instance works there. The packing
 * helper encodeToCodewords is shared by encode, which pulls characters from an EncodingState,
 * appends packed groups to its codewords and resets its mode once the loop ends. logViewEvent
 * builds a parameter bundle, passes it through normalizeValueToSum on ZERO and queues it on the
 * SDK executor.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class MultiTypeHandler implements ScrollCallback, JsonConverter, TokenRefreshInfo, Action, ClassPartsProvider, CodewordEncoder, BarcodeWriter, NeighborProvider, DescriptorErrorReporter, CompletionHandler, CreationKey, ListenerAction, EmptyPlaceholder, SplitStrategy, KeySerializer {

    /**
     * Preallocated shared instances; each constant's name is the kind value passed to the
     * constructor, and ZERO is the instance logViewEvent uses for normalizing parameters.
     */
    public static final MultiTypeHandler ZERO = new MultiTypeHandler(0);
    public static final MultiTypeHandler ONE = new MultiTypeHandler(1);
    public static final MultiTypeHandler TWO = new MultiTypeHandler(2);
    public static final MultiTypeHandler THREE = new MultiTypeHandler(3);
    public static final MultiTypeHandler FOUR = new MultiTypeHandler(4);
    public static final MultiTypeHandler FIVE = new MultiTypeHandler(5);
    public static final MultiTypeHandler SIX = new MultiTypeHandler(6);
    public static final MultiTypeHandler SEVEN = new MultiTypeHandler(7);
    public static final MultiTypeHandler EIGHT = new MultiTypeHandler(8);
    public static final MultiTypeHandler TWENTY_THREE = new MultiTypeHandler(23);
    public static final MultiTypeHandler TWENTY_FOUR = new MultiTypeHandler(24);
    public static final MultiTypeHandler TWENTY_FIVE = new MultiTypeHandler(25);
    public static final MultiTypeHandler TWENTY_SEVEN = new MultiTypeHandler(27);
    public static final MultiTypeHandler TWENTY_NINE = new MultiTypeHandler(29);
    /**
     * Chooses behavior in flattenChildren (2 versus anything else), release (23, 24, 25 versus
     * anything else) and toString (11, 18 versus anything else).
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a message describing why c cannot be instantiated, or null when it is neither an
     * interface nor abstract. The interface test comes first because interfaces also carry the
     * abstract modifier, so reversing the checks would give every interface the abstract-class
     * message.
     */
    public static String checkInstantiable(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String encodeToCodewords(StringBuilder builder) {
        // Empty input is reported and yields null, so charAt(0) below is never reached on an empty
        // builder.
        int length = builder.length();
        if (length == 0) {
            ErrorReporter.reportInvalid("StringBuilder must not be empty");
            return null;
        }
        // Shifts are 18, 12 and 6, so values 1,2,3,4 pack to 270532 and come out as chars
        // 4, 32, 196. Missing positions count as 0, and characters past the fourth are ignored.
        // Each value must be below 64, or it spills into the next field.
        int packed = (builder.charAt(0) << 18) + ((length >= 2 ? builder.charAt(1) : (char) 0) << 12) + ((length >= 3 ? builder.charAt(2) : (char) 0) << 6) + (length >= 4 ? builder.charAt(3) : (char) 0);
        char first = (char) ((packed >> 16) & 255);
        char second = (char) ((packed >> 8) & 255);
        char third = (char) (packed & 255);
        StringBuilder result = new StringBuilder(3);
        result.append(first);
        // The output has min(length, 3) bytes; with fewer than four values the dropped bytes hold
        // only the zero padding, e.g. two values leave the third byte as 0, so nothing is lost.
        if (length >= 2) {
            result.append(second);
        }
        if (length >= 3) {
            result.append(third);
        }
        return result.toString();
    }

    /**
     * Returns at once when ErrorGuard.disabled lists this class; any Throwable inside is passed to
     * ErrorGuard.handle rather than thrown to the caller.
     */
    public static final void logViewEvent(ViewEventBinding binding, View view, View hostView) {
        if (ErrorGuard.disabled.contains(MultiTypeHandler.class)) {
            return;
        }
        try {
            // A null binding raises NullPointerException here, inside the try, so it too is routed
            // to ErrorGuard.
            binding.getClass();
            String eventName = binding.eventName;
            ParameterBuilder builder = ParameterSource.builder;
            Bundle parameters = ParameterBuilder.buildParameters(binding, view, hostView);
            // The bundle is normalized before it is queued, so the background task receives
            // "_valueToSum" already converted to a double.
            ZERO.normalizeValueToSum(parameters);
            SdkContext.getExecutor().execute(new BackgroundTask(eventName, 4, parameters));
        } catch (Throwable th) {
            ErrorGuard.handle(MultiTypeHandler.class, th);
        }
    }

    /**
     * Returns a one-element set holding an ExecutorListener only when the Flags.enabled value is
     * true, otherwise the shared immutable empty set; the cast requires that value to be a
     * Boolean.
     */
    public static final Set wrapInSingletonSet(ListenerTarget target, Executor executor) {
        return ((Boolean) Flags.enabled.value()).booleanValue() ? Collections.singleton(new ExecutorListener(target, executor)) : Collections.EMPTY_SET;
    }

    @Override
    public Iterator createMatchIterator(Separator separator, CharSequence charSequence) {
        return new SplitIterator(separator, charSequence);
    }

    @Override
    public void noOp() {
    }

    @Override
    public Collection getEmptyCollection(ClassInfo classInfo) {
        // Each getEmptyCollection variant returns an empty list; the ones that call getClass on
        // their arguments first turn a null argument into a NullPointerException.
        return CollectionsKt.emptyList();
    }

    @Override
    public Object passThroughJson(JSONObject json) {
        // Returns the JSON object unchanged; toJsonObject performs the reverse step as a plain
        // cast.
        return json;
    }

    @Override
    public void failIncompleteHierarchy(ClassInfo classInfo, ArrayList unresolved) {
        // Never returns; the message lists the unresolved classes through ArrayList's own
        // toString, e.g. "[A, B]".
        throw new IllegalStateException("Incomplete hierarchy for class " + classInfo.getName() + ", unresolved classes " + unresolved);
    }

    @Override
    public Collection getEmptyCollectionForClass(ClassInfo classInfo) {
        classInfo.getClass();
        return CollectionsKt.emptyList();
    }

    @Override
    public String getExtendSsoTokenName() {
        return "fb_extend_sso_token";
    }

    @Override
    public Collection getEmptyCollectionForType(ClassInfo classInfo) {
        return CollectionsKt.emptyList();
    }

    @Override
    public void failVisibilityInference(MemberInfo member) {
        member.getClass();
        throw new IllegalStateException("Cannot infer visibility for " + member);
    }

    @Override
    public String getAccessTokenPath() {
        return "oauth/access_token";
    }

    @Override
    public Collection getEmptyCollectionForPair(MemberName name, ClassInfo classInfo) {
        name.getClass();
        classInfo.getClass();
        return CollectionsKt.emptyList();
    }

    @Override
    public Iterable flattenChildren(Object node) {
        // Kind 2 treats the node as a callable and returns the original of each callable it
        // overrides, in a list pre-sized from IterableOps.sizeOrDefault; the loop's cast requires
        // getOverridden to return an ArrayList, otherwise a ClassCastException is raised.
        switch (kind) {
            case 2:
                CallableInfo callable = (CallableInfo) node;
                callable.getClass();
                Collection overridden = callable.getOverridden();
                ArrayList originals = new ArrayList(IterableOps.sizeOrDefault(overridden));
                for (CallableInfo item : (ArrayList<CallableInfo>) overridden) {
                    originals.add(item.getOriginal());
                }
                return originals;
            default:
                // Any other kind treats the node as a class and returns its supertypes mapped
                // through Mappers.DESCRIPTOR as an Iterable; the getClass calls fail fast with
                // NullPointerException if the class, its type node or its supertypes are null.
                ClassInfo classInfo = (ClassInfo) node;
                classInfo.getClass();
                TypeNode typeNode = classInfo.getTypeNode();
                typeNode.getClass();
                Collection supertypes = typeNode.getSupertypes();
                supertypes.getClass();
                CollectionSequence sequence = new CollectionSequence(1, supertypes);
                MappedSequence mapped = SequenceUtils.map(sequence, Mappers.DESCRIPTOR);
                return new SequenceIterable(2, mapped);
        }
    }

    @Override
    public void completeWithNull(PendingRequest request, ResultCallback callback) {
        // Delivers null to the callback at once without looking at the request.
        callback.deliver(null);
    }

    @Override
    public void release(Object obj) {
        // obj must be of the type that matches kind, or the cast throws ClassCastException; every
        // kind other than 23, 24 and 25, such as 27 or 29, is treated as a Finisher.
        switch (kind) {
            case 23:
                Releasable releasable = (Releasable) obj;
                releasable.release();
                break;
            case 24:
                Disposer disposer = (Disposer) obj;
                disposer.dispose();
                break;
            case 25:
                Closer closer = (Closer) obj;
                closer.close();
                break;
            default:
                Finisher finisher = (Finisher) obj;
                finisher.finish();
                break;
        }
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {
    }

    @Override
    public void encode(EncodingState state) {
        String message = state.message;
        StringBuilder codewords = state.codewords;
        StringBuilder buffer = new StringBuilder();
        // Characters 32 to 63 are kept as they are and 64 to 94 are reduced by 64, so each stored
        // value fits in 6 bits (0 to 63), e.g. 'A' (65) becomes 1; anything else goes to
        // illegalCharacter.
        while (state.hasMoreCharacters()) {
            int current = state.currentChar();
            if (current < 32 || current > 63) {
                if (current < 64 || current > 94) {
                    TypeUtilsKt.illegalCharacter((char) current);
                    throw null;
                }
                current -= 64;
            }
            buffer.append((char) current);
            state.position++;
            // Every four buffered values become three codewords; after each group the lookahead
            // decides whether to stay, and any answer other than 4 sets mode 0 and ends the loop.
            if (buffer.length() >= 4) {
                codewords.append(encodeToCodewords(buffer));
                buffer.delete(0, 4);
                if (TypeUtilsKt.lookAheadMode(message, state.position, 4) != 4) {
                    state.mode = 0;
                    break;
                }
            } else {
                continue;
            }
        }
        // Value 31 is appended as the end marker, so the buffer length minus one is the number of
        // real characters still pending, from 0 to 3.
        buffer.append((char) 31);
        try {
            int length = buffer.length();
            String encoded = null;
            boolean rollBack = true;
            if (length != 0) {
                // With only the marker pending, the symbol is sized for the current codewords and
                // grown by one when the rest of the input does not fit; if it then fits with at
                // most two codewords free, the method returns without writing the marker, e.g.
                // capacity 10, 9 used and 1 character left gives available 1 and returns.
                if (length == 1) {
                    state.updateSymbolInfo(codewords.length());
                    int available = state.symbolInfo.dataCapacity - codewords.length();
                    int messageLength = message.length();
                    int skip = state.skipAtEnd;
                    int position = state.position;
                    int remaining = (messageLength - skip) - position;
                    if (remaining > available) {
                        state.updateSymbolInfo(codewords.length() + 1);
                        available = state.symbolInfo.dataCapacity - codewords.length();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }
                // The loop clears the buffer after every four values, so at most three characters
                // plus the marker can reach this point.
                if (length > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                int count = length - 1;
                String group = encodeToCodewords(buffer);
                // The group is committed outright when input remains or all three slots are
                // filled; otherwise it depends on the capacity check below.
                if (state.hasMoreCharacters() || count > 2) {
                    rollBack = false;
                }
                if (count > 2) {
                    encoded = group;
                } else {
                    // With one or two characters left and the input exhausted, the group is kept
                    // only if the symbol sized for those characters leaves at least three free
                    // codewords, and the symbol is then resized for the group's real byte count.
                    state.updateSymbolInfo(codewords.length() + count);
                    if (state.symbolInfo.dataCapacity - codewords.length() >= 3) {
                        state.updateSymbolInfo(codewords.length() + group.length());
                        rollBack = false;
                    }
                    encoded = group;
                }
                // Rolling back drops the chosen symbol and moves position back by count, so those
                // characters are read again by another mode and nothing is appended.
                if (rollBack) {
                    state.symbolInfo = null;
                    state.position -= count;
                } else {
                    codewords.append(encoded);
                }
            }
        } finally {
            // Runs for the early return as well, so leaving through the tail always resets mode to
            // 0.
            state.mode = 0;
        }
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        BarcodeWriter writer;
        // The format is mapped to an index, and each supported index picks one writer, to which
        // the same arguments are passed; indices 9, 12, 13 and any unlisted value report the
        // format name as unsupported and return null.
        switch (ErrorCodes.toIndex(format)) {
            case 0:
                writer = new MatrixCodeWriter(10);
                break;
            case 1:
                writer = new StartStopWriter(10);
                break;
            case 2:
                writer = new LinearCodeWriter(2);
                break;
            case 3:
                writer = new LinearCodeWriter(3);
                break;
            case 4:
                writer = new LinearCodeWriter(1);
                break;
            case 5:
                writer = new StackedCodeWriter(11);
                break;
            case 6:
                writer = new RetailCodeWriter(1);
                break;
            case 7:
                writer = new RetailCodeWriter(0);
                break;
            case 8:
                writer = new LinearCodeWriter(0);
                break;
            case 9:
            case 12:
            case 13:
            default:
                ErrorReporter.reportUnsupported("No encoder available for format ".concat(ErrorCodes.toName(format)));
                return null;
            case 10:
                writer = new StackedCodeWriter(15);
                break;
            case 11:
                writer = new SquareCodeWriter(16);
                break;
            case 14:
                writer = new ExtensionCodeWriter(14);
                break;
            case 15:
                writer = new RetailCodeWriter(2);
                break;
        }
        return writer.encodeWithFormat(contents, format, hints);
    }

    /**
     * Tries sources in a fixed order and returns the first that applies: the enum set or map
     * factories, the class's own no-argument constructor, a standard implementation for collection
     * and map types, then a failure built from checkInstantiable, and finally either the fallback
     * dispatcher (when allowFallback is true) or a failure naming the type.
     */
    public InstanceFactory createInstanceCreator(TypeRef typeRef, boolean allowFallback) {
        Type type = typeRef.type;
        Class rawType = typeRef.rawType;
        Map map = Collections.EMPTY_MAP;
        Object obj = map.get(type);
        if (obj == null) {
            Object obj2 = map.get(rawType);
            if (obj2 == null) {
                InstanceFactory factory;
                InstanceFactory enumFactory = null;
                // EnumSet is matched by assignability so its subclasses count too, while EnumMap
                // must be the exact class.
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    enumFactory = new EnumCollectionFactory(0, type);
                } else if (rawType == EnumMap.class) {
                    enumFactory = new EnumCollectionFactory(1, type);
                }
                if (enumFactory != null) {
                    return enumFactory;
                }
                AccessFilters.check();
                // Abstract classes skip the constructor lookup; a missing no-argument constructor
                // raises NoSuchMethodException, which only means this step yields no factory.
                if (Modifier.isAbstract(rawType.getModifiers())) {
                    factory = null;
                } else {
                    try {
                        Constructor declaredConstructor = rawType.getDeclaredConstructor(null);
                        String failure = null;
                        try {
                            // Failure to make the constructor accessible is not thrown here; its
                            // message, with the exception text and a troubleshooting note, is
                            // carried in a FailingFactory instead.
                            declaredConstructor.setAccessible(true);
                        } catch (Exception e) {
                            failure = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.troubleshootingNote(e);
                        }
                        if (failure != null) {
                            factory = new FailingFactory(failure, 1);
                        } else {
                            factory = new CallbackDispatcher(1, declaredConstructor);
                        }
                    } catch (NoSuchMethodException ignored) {
                        factory = null;
                    }
                }
                if (factory != null) {
                    return factory;
                }
                // Implementations are tried in order and the first one the requested type can hold
                // wins: Collection or List gets the ArrayList variant, Set the LinkedHashSet one,
                // SortedSet the TreeSet one and Queue the ArrayDeque one.
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (rawType.isAssignableFrom(ArrayList.class)) {
                        factory = new DefaultCollectionFactory(4);
                    } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                        factory = new DefaultCollectionFactory(5);
                    } else if (rawType.isAssignableFrom(TreeSet.class)) {
                        factory = new DefaultCollectionFactory(6);
                    } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                        factory = new DefaultCollectionFactory(7);
                    } else {
                        factory = null;
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    if (rawType.isAssignableFrom(StringKeyMap.class)) {
                        Type[] typeArguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
                        // The StringKeyMap factory is used for a raw type or one whose first type
                        // argument is String; a parameterized type with no arguments or another
                        // key type falls through to the standard maps.
                        if (typeArguments != null && (typeArguments.length == 0 || TypeResolution.toRawType(typeArguments[0]) != String.class)) {
                            factory = null;
                        } else {
                            factory = new ErrorReporter(29);
                        }
                    } else {
                        factory = null;
                    }
                    if (factory == null) {
                        // Same first-match order: Map gets the LinkedHashMap variant, SortedMap
                        // the TreeMap one, ConcurrentMap the ConcurrentHashMap one and
                        // ConcurrentNavigableMap the ConcurrentSkipListMap one.
                        if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                            factory = new DefaultCollectionFactory(0);
                        } else if (rawType.isAssignableFrom(TreeMap.class)) {
                            factory = new DefaultCollectionFactory(1);
                        } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                            factory = new DefaultCollectionFactory(2);
                        } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                            factory = new DefaultCollectionFactory(3);
                        } else {
                            factory = null;
                        }
                    }
                } else {
                    factory = null;
                }
                if (factory != null) {
                    return factory;
                }
                // Checked only after every factory source has failed, so an interface with a
                // standard implementation, such as List, never reaches this message.
                String instantiationProblem = checkInstantiable(rawType);
                if (instantiationProblem != null) {
                    return new FailingFactory(instantiationProblem, 2);
                }
                if (allowFallback) {
                    return new CallbackDispatcher(2, rawType);
                }
                String message = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.";
                return new FailingFactory(message, 3);
            }
            DefaultCollectionFactory.throwUnsupported();
            return null;
        }
        DefaultCollectionFactory.throwUnsupported();
        return null;
    }

    @Override
    public JSONObject toJsonObject(Object data) {
        // A plain cast; data that is not a JSONObject raises ClassCastException.
        return (JSONObject) data;
    }

    public String toString() {
        // Kind 11 prints an empty map, "{}"; kind 18 prints a key label with the hash in
        // hexadecimal, e.g. hash 255 gives "CreationExtras.Key@ff<...>", ending in the simple name
        // looked up for String.
        switch (this.kind) {
            case 11:
                return Collections.EMPTY_MAP.toString();
            case 18:
                int hash = hashCode();
                RadixCheck.checkRadix(16);
                String string = Integer.toString(hash, 16);
                string.getClass();
                return "CreationExtras.Key@" + string + "<" + ClassLookup.factory.classFor(String.class).simpleName() + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public SerializedKey createKmsAeadKeyData(KeyInput input) throws GeneralSecurityException {
        KmsKeyInput key = (KmsKeyInput) input;
        KeyParser parser = KmsAeadSerialization.PARSER;
        ParametersProto parameters = KmsAeadSerialization.serializeParameters(key.parameters);
        MessageBuilder builder = KmsKeyProto.newBuilder();
        String keyUri = key.keyUri;
        builder.prepareWrite();
        ((KmsKeyProto) builder.message).setKeyUri(keyUri);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", parameters, ((KmsKeyProto) builder.build()).toBytes());
    }

    // Replaces "_valueToSum" with the first number found in it, parsed with the app's locale.
    public void normalizeValueToSum(Bundle bundle) {
        // Returns at once when this instance is listed in ErrorGuard.disabled.
        if (ErrorGuard.disabled.contains(this)) {
            return;
        }
        try {
            String string = bundle.getString("_valueToSum");
            if (string != null) {
                double d = 0.0d;
                try {
                    // The pattern takes the first run of signs and digits with dot- or
                    // comma-separated groups, e.g. "Total: 1,234.50 USD" yields "1,234.50", which
                    // an English locale parses as 1234.5.
                    Matcher matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE).matcher(string);
                    if (matcher.find()) {
                        String group = matcher.group(0);
                        Locale locale = null;
                        // The locale comes from the app's resource configuration; any failure
                        // there leaves it null, and the JVM default locale is used instead.
                        try {
                            locale = SdkContext.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                            locale.getClass();
                        }
                        d = NumberFormat.getNumberInstance(locale).parse(group).doubleValue();
                    }
                } catch (ParseException ignored) {
                }
                bundle.putDouble("_valueToSum", d);
            }
            // The codeless marker is set to "1" whether or not "_valueToSum" was present.
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable th) {
            // Any Throwable, including from a null bundle, goes to ErrorGuard.handle instead of
            // reaching the caller.
            ErrorGuard.handle(this, th);
        }
    }
}
