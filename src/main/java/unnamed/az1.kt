package unnamed

open class az1
