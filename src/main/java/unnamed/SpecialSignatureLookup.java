package unnamed;

public final class SpecialSignatureLookup {
    private SpecialSignatureLookup() {
    }

    // The nearest built-in function of the same name that `function` overrides, or null.
    public static FunctionDecl overriddenBuiltin(FunctionDecl function) {
        for (FunctionDecl overridden : function.getOverriddenDescriptors()) {
            if (BuiltInTypes.isBuiltIn(overridden) && overridden.getName().equals(function.getName())) {
                return overridden;
            }
            FunctionDecl found = overriddenBuiltin(overridden);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
