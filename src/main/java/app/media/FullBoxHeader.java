/*
 * Holds a four-character box code and a flags value that starts at zero; both constructors set the
 * same state.
 */
package app.media;

public final class FullBoxHeader {
    public long flags = 0;
    public final String fourCc;

    public FullBoxHeader(String fourCc) {
        this.fourCc = fourCc;
    }

    public FullBoxHeader(String fourCc, int ignored) {
        flags = 0L;
        this.fourCc = fourCc;
    }
}
