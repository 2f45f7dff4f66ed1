/*
 * A single object that fills three factory roles. It rebuilds a PlaybackException from a Bundle
 * for ExoPlayer, parses a JSON object through JsonTransform.parseObject, and offers a
 * string-joining helper.
 */
package app.playback;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;

import jsonparse.JsonTransform;

public final class PlaybackErrorFactory implements Bundleable.Creator, JsonTransform.ObjectParser, coil.b_2.b_3 {
    /**
     * Appends both strings to the given builder and returns all of its content, including anything
     * already there. For example, a builder holding "ab" with "c" and "d" returns "abcd".
     */
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    @Override // JsonTransform.ObjectParser
    public Object readJson(JsonReader reader) throws IOException {
        Object parsed;
        parsed = JsonTransform.parseObject(reader);
        return parsed;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        PlaybackException exception;
        // Builds a new exception from the bundle on each call and returns it typed as Bundleable.
        exception = new PlaybackException(bundle);
        return exception;
    }
}
