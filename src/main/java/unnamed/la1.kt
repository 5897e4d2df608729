package unnamed

// Handles a method call on a channel and answers through the result.
interface la1 {
    fun n(call: xl1, result: gj0)
}
