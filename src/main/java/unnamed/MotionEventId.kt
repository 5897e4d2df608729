package unnamed

// An event asking for the motion event with id a.
class MotionEventId(@JvmField val a: Long)
