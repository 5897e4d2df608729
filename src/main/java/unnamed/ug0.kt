package unnamed

// An insertion-ordered map with the given initial capacity.
class ug0<K, V>(capacity: Int) : java.util.LinkedHashMap<K, V>(capacity)
