/*
 * Subtitle with one event at time zero: from then on it shows its single cue, or nothing for
 * EMPTY, and before zero it shows nothing.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

@Deprecated
public final class SingleCueSubtitle implements Subtitle {

    public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

    private final List<Cue> cues;

    public SingleCueSubtitle(Cue cue) {
        cues = Collections.singletonList(cue);
    }

    public SingleCueSubtitle() {
        cues = Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Example: timeUs -5 gives index 0, since the event at 0 is still ahead; timeUs 0 or later
        // gives -1, meaning no later event.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Negative times fall before the only event, so they get an empty list.
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }
}
