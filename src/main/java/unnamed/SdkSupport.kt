package unnamed

import android.util.Log

object SdkSupport {
    @JvmField
    val log = DebugLog()

    /** The JVM internal name of a class: package segments joined by '/', nested classes by the config's separator. */
    @JvmStatic
    fun internalNameOf(descriptor: ClassDescriptor, config: TypeMappingConfigs): String {
        val fqName = descriptor.fqName.asString()
        val outer = descriptor.containingClass ?: return fqName.replace('.', '/')
        return internalNameOf(outer, config) + config.innerClassSeparator + fqName.substringAfterLast('.')
    }

    class DebugLog {
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}
