/*
 * Tests a classic type-system model built from small hand-made descriptors: class constructors
 * with supertypes, type parameters with upper bounds, and argument projections. The fixture fields
 * build Any, nullable Any, String, Nothing and a one-parameter Box whose invariant parameter T is
 * bounded by nullable Any; JUnit builds a fresh instance per test, so no test sees another's
 * changes. ClassicTypeSystemContextImpl is exercised for capture, equality, type queries,
 * subtyping and its cache lifecycle. MiscUtils is checked for supertype computation and
 * substitution, ChildLookup with TypeSubstitutor for parameter replacement, and MultiTypeHandler
 * for hierarchy walking and failure reporting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class TypeSystemTest {
    /**
     * Minimal class descriptor; computeSupertype reads the inline flag and the declaration only in
     * the inline-class case, and cls always passes false and null, so ordinary fixture classes are
     * never inline.
     */
    static final class Cls implements ClassDescriptor {
        final Name fqName;
        final boolean inline;
        final ClassDeclaration declaration;

        Cls(String fqName, boolean inline, ClassDeclaration declaration) {
            this.fqName = new Name(fqName);
            this.inline = inline;
            this.declaration = declaration;
        }

        public Name getFqName() {
            return fqName;
        }

        public boolean isInline() {
            return inline;
        }

        public ClassDeclaration getDeclaration() {
            return declaration;
        }
    }

    /**
     * Type parameter whose bounds list is mutable, so bounds can be added after construction, as
     * the instance initializer does for T.
     */
    static final class Param implements TypeParameter {
        final int index;
        final Variance variance;
        final List<KotlinType> bounds = new ArrayList<>();
        final TypeConstructor constructor;

        Param(String name, int index, Variance variance) {
            this.index = index;
            this.variance = variance;
            // The parameter itself is passed in the last slot, where cls passes a Cls, so its type
            // constructor leads back to this parameter.
            this.constructor = new TypeConstructor(name, Collections.emptyList(), Collections.emptyList(), this);
        }

        public Variance getVariance() {
            return variance;
        }

        public int getIndex() {
            return index;
        }

        public TypeConstructor getTypeConstructor() {
            return constructor;
        }

        public List<KotlinType> getUpperBounds() {
            return bounds;
        }
    }

    /**
     * The varargs are copied into a resizable ArrayList rather than handing over the fixed-size
     * Arrays.asList view.
     */
    static TypeConstructor cls(String fqName, List<TypeParameter> params, KotlinType... supertypes) {
        return new TypeConstructor(fqName, params, new ArrayList<>(Arrays.asList(supertypes)), new Cls(fqName, false, null));
    }

    /**
     * Produces a not-null type with no annotations; the Nothing assertions show a type built here
     * counts as Nothing only until it is made nullable.
     */
    static SimpleType type(TypeConstructor constructor, TypeProjection... args) {
        return new SimpleType(Annotations.EMPTY, constructor, Arrays.asList(args), false);
    }

    static TypeProjection inv(KotlinType type) {
        return new TypeProjection(Variance.INVARIANT, type);
    }

    final SimpleType any = type(cls("kotlin.Any", Collections.emptyList()));
    /**
     * Serves as T's upper bound, so it appears as the first supertype of every type captured from
     * a Box argument.
     */
    final SimpleType nullableAny = any.makeNullableAsSpecified(true);
    final SimpleType string = type(cls("kotlin.String", Collections.emptyList(), any));
    final SimpleType nothing = type(cls("kotlin.Nothing", Collections.emptyList()));
    final Param t = new Param("T", 0, Variance.INVARIANT);
    /**
     * Box has the single invariant parameter T and Any as its only supertype.
     */
    final TypeConstructor box = cls("test.Box", Collections.singletonList(t), any);
    /**
     * Its caches start out unset: clearCaches throws until ensureInitialized has run.
     */
    final ClassicTypeSystemContextImpl context = new ClassicTypeSystemContextImpl(0, false);

    {
        // Instance initializers run in textual order, so t already exists here, and the bound is
        // in place before any test method runs.
        t.bounds.add(nullableAny);
    }

    @Test
    public void captureFromArgumentsCapturesProjectedArguments() {
        // An out-projected String is captured as a captured projection with no lower type; its
        // supertypes are T's bound followed by the projected type, giving [Any?, String], while
        // the outer constructor stays Box.
        RigidType captured = context.captureFromArguments(type(box, new TypeProjection(Variance.OUT_VARIANCE, string)));
        TypeProjection argument = captured.getArguments().get(0);
        assertTrue(argument instanceof CapturedTypeProjection);
        NewCapturedType capturedType = (NewCapturedType) argument.getType();
        assertNull(capturedType.lowerType);
        assertEquals(Arrays.asList(nullableAny, string), new ArrayList<>(capturedType.getConstructor().getSupertypes()));
        assertSame(box, captured.getConstructor());

        // An in-projection puts String into the lower type instead, leaving T's bound as the only
        // supertype.
        RigidType in = context.captureFromArguments(type(box, new TypeProjection(Variance.IN_VARIANCE, string)));
        NewCapturedType inType = (NewCapturedType) in.getArguments().get(0).getType();
        assertEquals(string, inType.lowerType);
        assertEquals(Collections.singletonList(nullableAny), new ArrayList<>(inType.getConstructor().getSupertypes()));

        // Nothing projected, a wrong argument count or a marker of another model: no capture.
        assertNull(context.captureFromArguments(type(box, inv(string))));
        assertNull(context.captureFromArguments(type(box)));
        // A marker outside this model throws IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> context.captureFromArguments(new KotlinTypeMarker() { }));
    }

    @Test
    public void areEqualAndTypeQueries() {
        assertTrue(context.areEqual(box, box));
        assertFalse(context.areEqual(box, string.getConstructor()));
        // Same name, but no parameters or supertypes; it still equals Box in both argument orders,
        // so equality is not reference identity for this class.
        EquivalentTypeConstructor other = new EquivalentTypeConstructor("test.Box", Collections.emptyList(),
                Collections.emptyList(), new Cls("test.Box", false, null));
        assertTrue(context.areEqual(other, box));
        assertTrue(context.areEqual(box, other));
        // A constructor marker foreign to this model is rejected rather than compared.
        assertThrows(IllegalArgumentException.class, () -> context.areEqual(new TypeConstructorMarker() { }, box));

        SimpleType boxOfString = type(box, inv(string));
        assertEquals(1, context.argumentsCount(boxOfString));
        assertEquals(inv(string), context.getTypeArgument(boxOfString, 0));
        assertSame(box, context.asTypeConstructor(boxOfString));
        // Variance comes back as an int; an out projection reports 2.
        assertEquals(2, context.getVariance(new TypeProjection(Variance.OUT_VARIANCE, string)));
        assertTrue(context.isStarProjection(TypeProjection.star(nullableAny)));
        assertTrue(context.isNothing(nothing));
        // Only the not-null Nothing counts; marking it nullable makes isNothing false.
        assertFalse(context.isNothing(nothing.makeNullableAsSpecified(true)));
        assertFalse(context.isErrorType(string));
        // A constructor from TypeConstructor.error marks its type as an error type.
        assertTrue(context.isErrorType(type(TypeConstructor.error("x"))));
        // The constructor of a captured type, taken from an out-projected Box argument, is not
        // denotable.
        assertFalse(context.isDenotable(((NewCapturedType) context.captureFromArguments(
                type(box, new TypeProjection(Variance.OUT_VARIANCE, string))).getArguments().get(0).getType()).getConstructor()));
        // Dropping nullability from String? yields a type equal to the plain String fixture.
        assertEquals(string, context.asNotNullable(string.makeNullableAsSpecified(true)));
        assertTrue(context.isSubtype(string, any));
        assertFalse(context.isSubtype(any, string));
        // Nullability alone breaks subtyping: String? is not a subtype of not-null Any.
        assertFalse(context.isSubtype(string.makeNullableAsSpecified(true), any));
        // The use-site out projection on the supertype lets Box<String> fit Box<out Any>.
        assertTrue(context.isSubtype(type(box, inv(string)), type(box, new TypeProjection(Variance.OUT_VARIANCE, any))));
        // Without a projection, the invariant T requires equal arguments, so Box<String> is not a
        // Box<Any>.
        assertFalse(context.isSubtype(type(box, inv(string)), type(box, inv(any))));
        TypeConstructor list = cls("kotlin.collections.List", Collections.singletonList(new Param("E", 0, Variance.OUT_VARIANCE)), any);
        // List declares its parameter E as out, so even invariant arguments are compared
        // covariantly and List<String> is a List<Any>.
        assertTrue(context.isSubtype(type(list, inv(string)), type(list, inv(any))));
        FlexibleType flexible = new FlexibleType(string, string.makeNullableAsSpecified(true));
        // The flexible type itself is returned, while a simple type yields null.
        assertSame(flexible, context.asFlexibleType(flexible));
        assertNull(context.asFlexibleType(string));
    }

    @Test
    public void cachesNeedInitializationAndKeepContents() {
        // The caches are created lazily, so clearing them before ensureInitialized throws
        // NullPointerException.
        assertThrows(NullPointerException.class, context::clearCaches);
        context.ensureInitialized();
        context.getPendingTypes().add(string);
        context.getSeenTypes().add(string);
        // A second ensureInitialized keeps what is already in the caches; the pending set still
        // holds one entry afterwards.
        context.ensureInitialized();
        assertEquals(1, context.getPendingTypes().size());
        // clearCaches empties both the pending and the seen collections.
        context.clearCaches();
        assertTrue(context.getPendingTypes().isEmpty());
        assertTrue(context.getSeenTypes().isEmpty());
    }

    @Test
    public void computeSupertypeFollowsBoundsAndInlineClasses() {
        // U is bounded by String, so computeSupertype of the bare parameter type returns String.
        Param u = new Param("U", 0, Variance.INVARIANT);
        u.bounds.add(string);
        SimpleType uType = type(u.getTypeConstructor());
        assertEquals(string, MiscUtils.computeSupertype(uType, new HashSet()));
        // Nullability carries over: U? resolves to String?, not String.
        assertEquals(string.makeNullableAsSpecified(true),
                MiscUtils.computeSupertype(uType.makeNullableAsSpecified(true), new HashSet()));

        // An inline class stands for its single underlying property's type.
        SimpleType intType = type(cls("kotlin.Int", Collections.emptyList(), any));
        Name value = new Name("value");
        // The wrapper's declaration has one constructor parameter and its member scope has one
        // property, both named value with type Int; with the inline flag set, computeSupertype
        // returns Int.
        Cls wrapperClass = new Cls("test.Wrapper", true,
                new ClassDeclaration(Collections.singletonList(new ValueParameterDescriptor(value, intType))));
        TypeConstructor wrapper = new TypeConstructor("test.Wrapper", Collections.emptyList(), Collections.emptyList(), wrapperClass);
        wrapper.setMemberScope(new MemberScope(Collections.singletonList(new PropertyDescriptor(value, intType))));
        assertEquals(intType, MiscUtils.computeSupertype(type(wrapper), new HashSet()));

        // A visited set that already holds String's constructor makes computeSupertype return
        // null.
        HashSet visited = new HashSet();
        visited.add(string.getConstructor());
        assertNull(MiscUtils.computeSupertype(string, visited));
        // With an empty visited set, a plain class type is returned as the same instance.
        assertSame(string, MiscUtils.computeSupertype(string, new HashSet()));
        // A type marker outside this model throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.computeSupertype(new TypeMarker() { }, new HashSet()));
    }

    @Test
    public void substitutionKeepsOrReplacesArgumentsAndAnnotations() {
        SimpleType boxOfT = type(box, inv(type(t.getTypeConstructor())));
        // A simple type passes through unchanged, while a flexible type throws
        // IllegalStateException.
        assertSame(boxOfT, MiscUtils.toSimpleType(boxOfT));
        FlexibleType flexible = new FlexibleType(boxOfT, boxOfT.makeNullableAsSpecified(true));
        assertThrows(IllegalStateException.class, () -> MiscUtils.toSimpleType(flexible));

        // An empty argument list with the same annotations returns the very same instance.
        assertSame(boxOfT, MiscUtils.substituteType(boxOfT, Collections.emptyList(), Annotations.EMPTY));
        List<TypeProjection> args = Collections.singletonList(inv(string));
        // Substituting [String] into Box<T>? gives Box<String>?, so the nullable mark survives
        // substitution.
        KotlinType substituted = MiscUtils.substituteType(boxOfT.makeNullableAsSpecified(true), args, Annotations.EMPTY);
        assertEquals(type(box, inv(string)).makeNullableAsSpecified(true), substituted);
        // For a flexible type both bounds are rebuilt: the lower bound takes the new arguments and
        // the upper bound stays nullable.
        FlexibleType substitutedFlexible = (FlexibleType) MiscUtils.substituteType(flexible, args, Annotations.EMPTY);
        assertEquals(args, substitutedFlexible.lowerBound.getArguments());
        assertTrue(substitutedFlexible.upperBound.isMarkedNullable());

        Annotations other = new Annotations(Collections.singletonList("Deprecated"));
        // An empty argument list keeps the old arguments, while the new annotations replace the
        // old ones.
        SimpleType annotated = MiscUtils.substituteSimpleType(boxOfT, Collections.emptyList(), other);
        assertSame(other, annotated.getAnnotations());
        assertEquals(boxOfT.getArguments(), annotated.getArguments());
        // The final int changes the outcome: with 3 the result equals the unchanged Box<T>; with 2
        // the given arguments are applied.
        assertEquals(boxOfT, MiscUtils.substituteSimpleTypeWithDefaults(boxOfT, args, other, 3));
        assertEquals(args, MiscUtils.substituteSimpleTypeWithDefaults(boxOfT, args, other, 2).getArguments());
    }

    @Test
    public void childLookupMapsParametersByIndex() {
        // Parameters and projections are paired by array position, so T's type maps to the String
        // projection and a type that is no parameter maps to nothing.
        ChildLookup lookup = new ChildLookup(new TypeParameter[] {t}, new TypeProjection[] {inv(string)}, true);
        assertEquals(inv(string), lookup.get(type(t.getTypeConstructor())));
        assertNull(lookup.get(string));
        // This parameter shares index 0 with T but is another object, and it finds no projection,
        // so the lookup does not match on the index alone.
        Param stranger = new Param("S", 0, Variance.INVARIANT);
        assertNull(lookup.get(type(stranger.getTypeConstructor())));
        assertFalse(lookup.isEmpty());
        // Empty arrays give an empty lookup.
        assertTrue(new ChildLookup(new TypeParameter[0], new TypeProjection[0], false).isEmpty());
        // The substitutor walks into Box's arguments and replaces T with String.
        assertEquals(type(box, inv(string)), new TypeSubstitutor(lookup).substitute(type(box, inv(type(t.getTypeConstructor())))));
    }

    @Test
    public void hierarchyWalkersAndFailures() {
        // The type node exposes Box's supertype list through a method reference, so flattening
        // yields the declaration descriptor of each supertype's constructor, here only Any's
        // class.
        ClassInfo info = new ClassInfo() {
            public String getName() {
                return "test.Box";
            }

            public TypeNode getTypeNode() {
                return box::getSupertypes;
            }
        };
        List<Object> supers = new ArrayList<>();
        new MultiTypeHandler(0).flattenChildren(info).forEach(supers::add);
        assertEquals(Collections.singletonList(any.getConstructor().getDeclarationDescriptor()), supers);

        // The original overrides nothing and the override lists only the original; a handler built
        // with 2 flattens the override to exactly [original].
        CallableInfo original = new CallableInfo() {
            public java.util.Collection getOverridden() {
                return new ArrayList<>();
            }

            public CallableInfo getOriginal() {
                return this;
            }
        };
        CallableInfo override = new CallableInfo() {
            public java.util.Collection getOverridden() {
                return new ArrayList<>(Collections.singletonList(original));
            }

            public CallableInfo getOriginal() {
                return this;
            }
        };
        assertEquals(Collections.singletonList(original), new MultiTypeHandler(2).flattenChildren(override));

        // Each empty-collection helper returns an empty collection whatever the class or member
        // passed.
        MultiTypeHandler handler = new MultiTypeHandler(0);
        assertTrue(handler.getEmptyCollection(info).isEmpty());
        assertTrue(handler.getEmptyCollectionForClass(info).isEmpty());
        assertTrue(handler.getEmptyCollectionForType(info).isEmpty());
        assertTrue(handler.getEmptyCollectionForPair(new MemberName() { }, info).isEmpty());
        // The message joins the class name with the unresolved names in list form, giving "[a.B]".
        IllegalStateException incomplete = assertThrows(IllegalStateException.class,
                () -> handler.failIncompleteHierarchy(info, new ArrayList<>(Collections.singletonList("a.B"))));
        assertEquals("Incomplete hierarchy for class test.Box, unresolved classes [a.B]", incomplete.getMessage());
        // Visibility inference failure is likewise reported as IllegalStateException.
        assertThrows(IllegalStateException.class, () -> handler.failVisibilityInference(new MemberInfo() { }));
    }
}
