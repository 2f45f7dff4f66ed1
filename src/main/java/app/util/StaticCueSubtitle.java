/*
 * Holds a fixed list of cues that is returned for every time from 0 onward; earlier times get an
 * empty list. It reports exactly one index, 0, whose time is 0.
 */
package app.util;

import com.google.android.exoplayer2.text.a_2;
import com.google.android.exoplayer2.text.h_2;

import java.util.Collections;
import java.util.List;

@Deprecated
public final class StaticCueSubtitle implements h_2 {
    private final List<a_2> cues;

    public StaticCueSubtitle(List<a_2> cues) {
        this.cues = cues;
    }

    @Override
    public final List<a_2> c(long timeUs) {
        // The list is not copied, so later changes to the caller's list show through.
        return timeUs >= 0L ? cues : Collections.emptyList();
    }

    @Override
    public final int a(long timeUs) {
        // Returns 0 for negative times and -1 for any time of 0 or later.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final long b(int index) {
        // Passes whether index is 0 to L6.a_2.b. The only time ever returned is 0, matching the
        // count of 1 from d().
        L6.a_2.b(index == 0);
        return 0L;
    }
}
