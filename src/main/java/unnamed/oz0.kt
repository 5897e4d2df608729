package unnamed

open class oz0
