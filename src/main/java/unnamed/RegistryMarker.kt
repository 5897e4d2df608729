package unnamed

class RegistryMarker {
    companion object {
        @JvmStatic
        fun a(): RegistryMarker = RegistryMarker()
    }
}
