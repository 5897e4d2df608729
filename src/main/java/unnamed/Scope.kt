package unnamed

class Scope(
    val mutex: CoroutineMutex,
    val released: Flag,
    val lastValue: Box<Any?>,
    val transformation: Transformation,
)
