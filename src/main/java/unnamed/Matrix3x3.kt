package unnamed

// A 3x3 matrix: w holds its nine values, row by row.
class Matrix3x3 {
    @JvmField
    val w = FloatArray(9)
}
