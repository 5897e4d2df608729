package unnamed

class hg1(@JvmField val a: jg1, @JvmField val b: ec0)
