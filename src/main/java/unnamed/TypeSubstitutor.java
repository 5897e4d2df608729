/*
 * Applies a TypeSubstitution to a type recursively. A flexible type has both bounds substituted. A
 * type the substitution maps is replaced outright, keeping a nullable mark. Any other type is
 * rebuilt with each of its arguments substituted. An empty substitution returns the input
 * unchanged without walking it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeSubstitutor {
    private final TypeSubstitution substitution;

    public TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    public KotlinType substitute(KotlinType type) {
        if (substitution.isEmpty()) {
            return type;
        }
        TypeDescriptor unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            KotlinType lower = substitute(flexible.lowerBound);
            KotlinType upper = substitute(flexible.upperBound);
            // If either substituted bound is no longer a SimpleType, no flexible type can be
            // built, so the lower bound alone is returned.
            if (lower instanceof SimpleType && upper instanceof SimpleType) {
                return KotlinTypeFactory.flexibleType((SimpleType) lower, (SimpleType) upper);
            }
            return lower;
        }
        // The lookup uses the whole type, so a parameter use such as T is matched before any
        // arguments are examined.
        TypeProjection replacement = substitution.get(type);
        if (replacement != null) {
            // A nullable use of the parameter stays nullable after the replacement.
            TypeDescriptor replaced = replacement.getType().unwrap();
            return type.isMarkedNullable() ? replaced.makeNullableAsSpecified(true) : replaced;
        }
        List<TypeProjection> arguments = type.getArguments();
        // A type with no arguments and no mapping is returned as is, keeping its identity.
        if (arguments.isEmpty()) {
            return type;
        }
        List<TypeProjection> substituted = new ArrayList<>(arguments.size());
        for (TypeProjection argument : arguments) {
            substituted.add(substituteArgument(argument));
        }
        // The annotations, constructor and nullability are kept; only the arguments change.
        return KotlinTypeFactory.simpleType(type.getAnnotations(), type.getConstructor(), substituted, type.isMarkedNullable());
    }

    private TypeProjection substituteArgument(TypeProjection argument) {
        // Star projections carry no type to replace, so they pass through.
        if (argument.isStar()) {
            return argument;
        }
        TypeProjection replacement = substitution.get(argument.getType());
        if (replacement != null) {
            // A star replacement takes precedence over the argument's own variance.
            if (replacement.isStar()) {
                return replacement;
            }
            // An invariant use takes the replacement's projection; an explicit one keeps its own.
            Variance variance = argument.getVariance() == Variance.INVARIANT ? replacement.getVariance() : argument.getVariance();
            TypeDescriptor replaced = replacement.getType().unwrap();
            return new TypeProjection(variance, argument.getType().isMarkedNullable() ? replaced.makeNullableAsSpecified(true) : replaced);
        }
        // An unmapped argument keeps its variance while its type is substituted recursively, e.g.
        // out List<T> becomes out List<String> when T maps to String.
        return new TypeProjection(argument.getVariance(), substitute(argument.getType()));
    }
}
