package unnamed

open class ms1 : is1
