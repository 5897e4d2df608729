/*
 * Looks up an integer score for each item in a map held by reference.
 */
package unnamed;

import java.util.Map;

public final class ScoreTable {
    public final Map<Object, Integer> scores;

    public ScoreTable(Map<Object, Integer> scores) {
        this.scores = scores;
    }

    public int scoreOf(Object item) {
        Integer score = scores.get(item);
        // A missing key and a key mapped to null both give 0.
        return score == null ? 0 : score;
    }
}
