/*
 * Presents one fixed list of cues that stays the same at every time.
 */
package text.cue;

import com.google.android.exoplayer2.text.h_2;

import java.util.List;

@Deprecated
public final class FixedCueProvider implements h_2 {
    private final List<com.google.android.exoplayer2.text.a_2> cues;

    public FixedCueProvider(List<com.google.android.exoplayer2.text.a_2> list) {
        this.cues = list;
    }

    @Override // com.google.android.exoplayer2.text.h_2
    public final int a(long time) {
        // The time argument is ignored, so the answer is the same for any time.
        return -1;
    }

    @Override // com.google.android.exoplayer2.text.h_2
    public final long b(int index) {
        return 0L;
    }

    @Override // com.google.android.exoplayer2.text.h_2
    public final List<com.google.android.exoplayer2.text.a_2> c(long time) {
        // Returns the list given to the constructor, not a copy, so later changes to that list
        // show up here.
        return this.cues;
    }

    @Override // com.google.android.exoplayer2.text.h_2
    public final int d() {
        // Fixed at 1, whatever the list holds.
        return 1;
    }
}
