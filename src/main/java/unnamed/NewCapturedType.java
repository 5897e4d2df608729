/*
 * A simple type built on the captured-type constructor, carrying a capture status and an optional
 * lower type. It has no type arguments.
 */
package unnamed;

import java.util.Collections;

// The type captured from a projected argument; lowerType is the in-projection's type, if any.
public final class NewCapturedType extends SimpleType {
    public final int captureStatus;
    public final NewCapturedTypeConstructor capturedConstructor;
    public final TypeDescriptor lowerType;

    public NewCapturedType(int captureStatus, NewCapturedTypeConstructor constructor, TypeDescriptor lowerType) {
        this(captureStatus, constructor, lowerType, false);
    }

    /**
     * Nullability is set only here; the public constructor always passes false.
     */
    private NewCapturedType(int captureStatus, NewCapturedTypeConstructor constructor, TypeDescriptor lowerType, boolean nullable) {
        super(Annotations.EMPTY, constructor, Collections.emptyList(), nullable);
        this.captureStatus = captureStatus;
        this.capturedConstructor = constructor;
        this.lowerType = lowerType;
    }

    @Override
    public NewCapturedTypeConstructor getConstructor() {
        return capturedConstructor;
    }

    @Override
    public NewCapturedType makeNullableAsSpecified(boolean nullable) {
        // Returns this when the nullability already matches; otherwise returns a copy with the
        // same status, constructor and lower type.
        return nullable == isMarkedNullable() ? this : new NewCapturedType(captureStatus, capturedConstructor, lowerType, nullable);
    }

    @Override
    public NewCapturedType replaceAnnotations(Annotations annotations) {
        // The given annotations are ignored, so every instance keeps Annotations.EMPTY.
        return this;
    }
}
