/*
 * Helpers over declarations and Kotlin types: they extract an array's element type and test
 * locality and class kind. moduleOf returns the same Module whatever descriptor it is given, and
 * that Module's builtIns always returns the one BuiltIns object.
 */
package unnamed

object DescriptorChecks {
    object BuiltIns {
        // The element type of kotlin.Array<T>.
        fun arrayElementType(arrayType: KotlinType): KotlinType {
            val classifier = arrayType.getConstructor().getDeclarationDescriptor() as? ClassDescriptor
            // Throws IllegalStateException unless the classifier is a class named kotlin.Array; a
            // null classifier fails as well.
            check(classifier?.getFqName()?.asString() == "kotlin.Array") { "not an array: $arrayType" }
            // single() throws if the type has anything other than exactly one argument.
            return arrayType.getArguments().single().getType()
        }
    }

    object Module {
        fun builtIns(): BuiltIns = BuiltIns
    }

    // A callable declared inside another callable is local.
    @JvmStatic
    fun isLocal(callable: CallableDecl): Boolean = callable.containingDeclaration() is CallableDecl

    @JvmStatic
    fun moduleOf(descriptor: CallableDecl): Module = Module

    @JvmStatic
    fun isKind(classifier: Any?, kind: Int): Boolean = classifier is ClassDecl && classifier.kind() == kind
}
