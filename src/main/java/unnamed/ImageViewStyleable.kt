package unnamed

// The styleable of an image view: 1 its drawable, 2 its tint, 3 its tint mode.
object ImageViewStyleable {
    @JvmField
    val AppCompatImageView = intArrayOf(android.R.attr.id, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode)
}
