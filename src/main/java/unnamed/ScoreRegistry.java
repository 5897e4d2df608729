package unnamed;

import java.util.HashMap;

public final class ScoreRegistry {
    public static final HashMap entries = new HashMap();
}
