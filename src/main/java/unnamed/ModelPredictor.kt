package unnamed

/** Runs the on-device model registered for a task; null when no model is loaded for it. */
object ModelPredictor {
    @JvmField
    val models = HashMap<Int, (Array<FloatArray>, Array<String>) -> Array<String?>?>()

    @JvmStatic
    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? =
        synchronized(models) { models[task] }?.invoke(dense, texts)
}
