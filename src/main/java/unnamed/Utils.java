package unnamed;

public final class Utils {
    /** Last element of the progression start..end by step (step > 0). */
    public static int progressionLastElement(int start, int end, int step) {
        if (start >= end) {
            return end;
        }
        return end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }
}
