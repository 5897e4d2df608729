package unnamed

object ListOps {
    // Pairs the elements at equal positions; stops at the end of the shorter one.
    @JvmStatic
    fun zip(first: Iterable<*>, second: Iterable<*>): List<MapEntry> {
        val a = first.iterator()
        val b = second.iterator()
        val list = ArrayList<MapEntry>(minOf(IterableOps.sizeOrDefault(first), IterableOps.sizeOrDefault(second)))
        while (a.hasNext() && b.hasNext()) list.add(MapEntry(a.next(), b.next()))
        return list
    }
}
