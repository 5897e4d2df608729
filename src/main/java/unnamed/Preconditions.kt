package unnamed

object Preconditions {
    // Records a failed null check before the caller throws.
    @JvmStatic
    fun logNullCheckFailure(message: String) {
        android.util.Log.e("Preconditions", message)
    }
}
