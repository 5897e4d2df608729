package unnamed

interface cx1 {
    fun l(first: lr2?, second: lr2?): Boolean
}
