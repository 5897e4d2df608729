package unnamed

class ec0(@JvmField val a: bm)
