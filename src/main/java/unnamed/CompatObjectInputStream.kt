package unnamed

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/** Resolves the stream's classes through the app's class loader, which the platform default may not see. */
class CompatObjectInputStream(input: InputStream, @JvmField val kind: Int) : ObjectInputStream(input) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> =
        try {
            Class.forName(desc.name, false, CompatObjectInputStream::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            super.resolveClass(desc)
        }
}
