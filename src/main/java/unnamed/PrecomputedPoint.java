/*
 * Precomputes values from a point so that a later multiply by its third coordinate takes one call.
 * The constructor fills four arrays of 10 longs, and applyFactor multiplies an input by the stored
 * copy of that coordinate.
 */
package unnamed;

public final class PrecomputedPoint extends PointCache {
   public final long[] precomputed;

   public PrecomputedPoint(PairBuilder point) {
      this(point, new long[10], new long[10], new long[10], new long[10]);
   }

   private PrecomputedPoint(PairBuilder point, long[] plus, long[] minus, long[] z, long[] scaled) {
      super(plus, minus, scaled);
      this.precomputed = z;
      // plus gets the sum and minus the difference of the triple's second and first arrays, z gets
      // a copy of its third, and scaled gets point.second times CurveConstants.D2. The third array
      // needs at least 10 entries.
      TripleBuilder coordinates = (TripleBuilder)point.first;
      FieldOps.add(plus, (long[])coordinates.second, (long[])coordinates.first);
      FieldOps.subtract(minus, (long[])coordinates.second, (long[])coordinates.first);
      System.arraycopy((long[])coordinates.third, 0, z, 0, 10);
      FieldOps.multiply(scaled, (long[])point.second, CurveConstants.D2);
   }

   @Override
   public final void applyFactor(long[] out, long[] in) {
      FieldOps.multiply(out, in, this.precomputed);
   }
}
