/*
 * Subtitle built from parallel arrays, where cues[i] starts at cueTimesUs[i]; times must be
 * ascending for the binary searches to work.
 */
package subtitle;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

@Deprecated
public final class StaticSubtitle implements Subtitle {

    private final Cue[] cues;
    private final long[] cueTimesUs;

    public StaticSubtitle(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // First time strictly after timeUs: with times {0, 1000, 2000}, timeUs 1000 gives index 2
        // and timeUs 2000 gives -1.
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        return index < cueTimesUs.length ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < cueTimesUs.length);
        return cueTimesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Last time at or before timeUs: 1500 gives index 1; a time before the first, or a
        // Cue.EMPTY entry, shows nothing.
        int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
        return index == -1 || cues[index] == Cue.EMPTY
                ? Collections.emptyList()
                : Collections.singletonList(cues[index]);
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }
}
