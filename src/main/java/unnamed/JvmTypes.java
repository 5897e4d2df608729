package unnamed;

// Maps a Kotlin type to its JVM type: non-null primitives stay primitive, nullable ones are boxed,
// platform classes become their Java classes and arrays their [ form.
public final class JvmTypes {
    private JvmTypes() {
    }

    public static JvmTypeDesc map(KotlinType type) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        if (!(classifier instanceof ClassDescriptor)) {
            return new ObjectJvmType("java/lang/Object");
        }
        String fqName = ((ClassDescriptor) classifier).getFqName().asString();
        JvmPrimitiveKind kind = JvmPrimitiveKind.byKotlinName(fqName);
        if (kind != null) {
            return type.isMarkedNullable() ? new ObjectJvmType(kind.boxedInternalName) : new PrimitiveJvmType(kind);
        }
        if (fqName.equals("kotlin.Array")) {
            // Array elements are objects: a primitive argument is boxed.
            return new ArrayJvmType(map(TypeFactory.makeNullableAsSpecified(type.getArguments().get(0).getType(), true)));
        }
        kind = JvmPrimitiveKind.byKotlinName(fqName.replaceFirst("Array$", ""));
        if (kind != null) {
            return new ArrayJvmType(new PrimitiveJvmType(kind));
        }
        ClassId classId = PlatformClassMap.mapKotlinToJava(new FqName(fqName));
        return new ObjectJvmType(classId != null ? JvmClassNames.byClassId(classId).internalName() : fqName.replace('.', '/'));
    }
}
