package unnamed

// Elements of a running task's context, looked up by key.
open class TaskContext(private val elements: Map<Any, Any?>) {
    fun get(key: Any): Any? = elements[key]
}
