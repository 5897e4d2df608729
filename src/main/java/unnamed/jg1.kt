package unnamed

class jg1 {
    companion object {
        @JvmStatic
        fun a(): jg1 = jg1()
    }
}
