package unnamed

// An event asking for the motion event with id a.
class qm1(@JvmField val a: Long)
