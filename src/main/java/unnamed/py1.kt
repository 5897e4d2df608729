package unnamed

interface py1 {
    fun onSuccess()
}
