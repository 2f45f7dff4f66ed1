/*
 * Comparator with two fixed orders picked by sortType. A value of 0 sorts ScoredList.Item elements
 * by score, and any other value sorts File elements by last-modified time.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int sortType;
    public OrderComparator(int sortType) {
        this.sortType = sortType;
    }

    // Both orders are descending: highest score first, or newest file first.
    @Override
    public final int compare(Object p1, Object p2) {
        return switch (sortType) {
            // The arguments are swapped to give descending order: items scored 3 and 7 give
            // Integer.compare(7, 3) = 1, so the 7 comes first. An element of the wrong type throws
            // ClassCastException.
            case 0 -> Integer.compare(((ScoredList.Item) p2).score, ((ScoredList.Item) p1).score);
            default -> Long.compare(((File) p2).lastModified(), ((File) p1).lastModified());
        };
    }
}
