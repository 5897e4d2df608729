package unnamed

// An insertion-ordered map with the given initial capacity.
class OrderedHashMap<K, V>(capacity: Int) : java.util.LinkedHashMap<K, V>(capacity)
