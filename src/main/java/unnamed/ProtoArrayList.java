package unnamed;

import java.util.List;

// A repeated message field: a list that can be frozen, and copied into a writable one.
public interface ProtoArrayList<E> extends List<E> {
    ProtoArrayList<E> mutableCopyWithCapacity(int capacity);
}
