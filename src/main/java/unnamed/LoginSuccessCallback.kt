package unnamed

interface LoginSuccessCallback {
    fun onSuccess()
}
