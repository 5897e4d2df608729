/*
 * Sorts items by descending ScoreTable score; for example, scores 5 and 2 give 2 - 5 = -3, so the
 * 5 comes first.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
	public final ScoreTable table;

	public ScoreComparator(ScoreTable table) {
		this.table = table;
	}

	@Override
	public final int compare(Object first, Object second) {
		return this.table.scoreOf(second) - this.table.scoreOf(first);
	}
}
