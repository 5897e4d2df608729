/*
 * Replaces type parameters with type projections by position. get looks at the classifier of a
 * type's constructor, and only a type parameter can match. It returns the projection stored at
 * that parameter's index when the parameter at that index in children has the same type
 * constructor.
 */
package unnamed;

import java.util.Objects;

public final class ChildLookup extends TypeSubstitution {
   public final TypeParameter[] children;
   public final boolean approximate;
   public final TypeProjection[] entries;

   public ChildLookup(TypeParameter[] children, TypeProjection[] entries, boolean approximate) {
      this.children = children;
      this.entries = entries;
      this.approximate = approximate;
   }

   @Override
   public final boolean isApproximating() {
      return this.approximate;
   }

   @Override
   public final TypeProjection get(KotlinType type) {
      Classifier classifier = type.getConstructor().getDescriptor();
      if (!(classifier instanceof TypeParameter)) {
         classifier = null;
      }

      TypeParameter parameter = (TypeParameter)classifier;
      if (parameter != null) {
         int index = parameter.getIndex();
         TypeParameter[] children = this.children;
         // Example: a parameter with index 2 and three children returns entries[2] only if
         // children[2] has the same type constructor. Index 3 gives null. entries must be at least
         // as long as children, or a match throws ArrayIndexOutOfBoundsException.
         if (index < children.length && Objects.equals(children[index].getTypeConstructor(), parameter.getTypeConstructor())) {
            return this.entries[index];
         }
      }

      return null;
   }

   @Override
   public final boolean isEmpty() {
      return this.entries.length == 0;
   }
}
