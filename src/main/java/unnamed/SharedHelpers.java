package unnamed;

import android.util.Log;

import java.util.List;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    // The first bound naming a class represents the parameter; otherwise the first bound.
    public static KotlinType getUpperBound(TypeParameterDescriptor parameter) {
        List<KotlinType> bounds = parameter.getUpperBounds();
        for (KotlinType bound : bounds) {
            if (bound.getConstructor().getDeclarationDescriptor() instanceof ClassDescriptor) {
                return bound;
            }
        }
        return bounds.get(0);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
