package unnamed;

import java.util.regex.Pattern;

// The pattern a string is split on.
public final class Separator {
    public final Pattern pattern;

    public Separator(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
