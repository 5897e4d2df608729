package unnamed

object zk0 {
    @JvmField
    val c = Unit
}
