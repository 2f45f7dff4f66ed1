/*
 * Groups small callbacks used by the player. None of the methods reads instance state, and both
 * constructors ignore their arguments.
 */
package player.extractor;

import L6.q_2;

import android.os.Bundle;

import com.google.android.exoplayer2.L0_2;
import com.google.android.exoplayer2.extractor.i_2;
import com.google.android.exoplayer2.extractor.m_2;
import com.google.android.exoplayer2.h_2;

public final class MediaExtractorFactory implements h_2.a_2, m_2, q_2.a_2 {

    public MediaExtractorFactory(n6.b_2.a_2 data, int index) {
    }

    /**
     * The Boolean goes through append(Object), so null appends "null". The builder is changed in
     * place, and the whole builder content is returned, not just the added part. For example, "a,"
     * plus true and ';' gives "a,true;".
     */
    public static String appendToString(StringBuilder builder, Boolean bool, char separator) {
        builder.append(bool);
        builder.append(separator);
        return builder.toString();
    }

    @Override // com.google.android.exoplayer2.extractor.m_2
    public i_2[] a() {
        // A new array and a new FLV extractor are created on each call, so callers never share
        // extractor instances.
        return new i_2[]{new com.google.android.exoplayer2.extractor.flv.b_2()};
    }

    @Override // com.google.android.exoplayer2.h_2.a_2
    public h_2 f(Bundle bundle) {
        return L0_2.b(bundle);
    }

    @Override // L6.q_2.a_2
    public void invoke(Object obj) {
        ((n6.b_2) obj).getClass();
    }

    public MediaExtractorFactory() {
    }
}
