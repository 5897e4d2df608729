package unnamed;

import java.lang.reflect.AccessibleObject;

// Makes reflective members accessible.
public final class ReflectionAccessor {
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
