/*
 * Mutable int holder starting at zero that callers update in place.
 */
package viewinfo;

public final class Offset {
    public int offset = 0;
}
