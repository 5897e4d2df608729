package unnamed

// An event asking for the motion event with this id.
class MotionEventId(@JvmField val id: Long)
