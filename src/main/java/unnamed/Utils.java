/*
 * Holds three helpers: the last element of an integer progression, lower and upper bounds for a
 * type that contains captured types, and a debug description of a type constructor.
 * approximateCapturedTypes keeps the type itself as the lower bound unless the type is itself
 * captured. Its upper bound replaces each captured argument with its projection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    /** Last element of the progression start..end by step (step > 0). */
    public static int progressionLastElement(int start, int end, int step) {
        // When start is not below end, end itself is returned.
        if (start >= end) {
            return end;
        }
        // Steps back from end to the nearest value reachable from start, e.g. start 0, end 10,
        // step 3: floorMod(10,3)=1, floorMod(0,3)=0, and the difference 1 gives 9, the last of 0,
        // 3, 6, 9.
        return end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }

    /** Bounds of a type whose captured types are replaced by what their projections allow. */
    public static Bounds approximateCapturedTypes(KotlinType type) {
        TypeDescriptor unwrapped = type.unwrap();
        if (unwrapped instanceof NewCapturedType) {
            TypeProjection projection = ((NewCapturedType) unwrapped).capturedConstructor.getProjection();
            BuiltInsAccess builtIns = BuiltInsAccess.getBuiltIns(null);
            // An in projection bounds the captured type below by its type and above by Any?. Any
            // other projection gives Nothing below and the projected type above, e.g. out String
            // gives Nothing..String.
            KotlinType lower = projection.getVariance() == Variance.IN_VARIANCE ? projection.getType() : builtIns.getNothingType();
            KotlinType upper = projection.getVariance() == Variance.IN_VARIANCE ? builtIns.getNullableAnyType() : projection.getType();
            // A nullable use of the captured type makes both bounds nullable.
            if (type.isMarkedNullable()) {
                lower = TypeFactory.makeNullableAsSpecified(lower, true);
                upper = TypeFactory.makeNullableAsSpecified(upper, true);
            }
            return new Bounds(lower, upper);
        }
        List<TypeProjection> arguments = type.getArguments();
        List<TypeProjection> upperArguments = new ArrayList<>(arguments.size());
        boolean changed = false;
        for (TypeProjection argument : arguments) {
            // Star arguments have no type and are kept unchanged.
            KotlinType argumentType = argument.isStar() ? null : argument.getType();
            if (argumentType != null && argumentType.unwrap() instanceof NewCapturedType) {
                // A captured argument is replaced by the projection it was captured from.
                upperArguments.add(((NewCapturedType) argumentType.unwrap()).capturedConstructor.getProjection());
                changed = true;
            } else if (argumentType != null) {
                // Other arguments are approximated recursively, and a changed upper bound is
                // wrapped as an out projection.
                KotlinType upper = approximateCapturedTypes(argumentType).upper;
                // Identity comparison: the recursion returns the same object when nothing changed,
                // which is how a change is detected.
                boolean same = upper == argumentType;
                upperArguments.add(same ? argument : new TypeProjection(Variance.OUT_VARIANCE, upper));
                changed |= !same;
            } else {
                upperArguments.add(argument);
            }
        }
        if (!changed) {
            // No captured type was found, so both bounds are the type itself.
            return new Bounds(type, type);
        }
        // Only the upper bound is rebuilt; the lower bound stays the original type, captured
        // arguments included.
        return new Bounds(type, KotlinTypeFactory.simpleType(type.getAnnotations(), type.getConstructor(), upperArguments, type.isMarkedNullable()));
    }

    public static String describe(TypeConstructor constructor) {
        return "type: " + constructor + " hashCode: " + constructor.hashCode() + " javaClass: " + constructor.getClass().getName()
                + " descriptor: " + constructor.getDeclarationDescriptor();
    }

    /**
     * A pair of lower and upper bound types, as returned by approximateCapturedTypes.
     */
    public static final class Bounds {
        public final KotlinType lower;
        public final KotlinType upper;

        public Bounds(KotlinType lower, KotlinType upper) {
            this.lower = lower;
            this.upper = upper;
        }
    }
}
