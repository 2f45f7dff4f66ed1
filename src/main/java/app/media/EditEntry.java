/*
 * One edit-list entry: a fixed segment duration and a media time that can be reassigned after
 * construction.
 */
package app.media;

public final class EditEntry {
    public final long segmentDuration;
    public long mediaTime;

    public EditEntry(long segmentDuration, long mediaTime) {
        this.segmentDuration = segmentDuration;
        this.mediaTime = mediaTime;
    }
}
