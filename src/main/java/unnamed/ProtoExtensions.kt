package unnamed

import com.google.protobuf.ExtensionRegistryLite

object ProtoExtensions {
    @JvmField
    val defaultRegistry: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
