/*
 * constructor_impl returns its argument unchanged. box_impl turns a Failure into a failed Result
 * holding its exception, and any other value, null included, into a success.
 */
package unnamed

// Java-callable forms of kotlin.Result's box-impl/constructor-impl and Result.Failure.
class ResultCompat private constructor() {
    class Result private constructor() {
        class Failure(@JvmField val exception: Throwable)

        companion object {
            @JvmStatic
            fun constructor_impl(value: Any?): Any? = value

            @JvmStatic
            fun box_impl(value: Any?): Any =
                if (value is Failure) kotlin.Result.failure<Any?>(value.exception) else kotlin.Result.success(value)
        }
    }
}
