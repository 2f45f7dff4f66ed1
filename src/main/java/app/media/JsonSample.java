/*
 * A JSON payload stamped with a timestamp, plus a mutable weight that starts at 0.
 */
package app.media;

import org.json.JSONObject;

public final class JsonSample {
    public final long timestamp;
    public final JSONObject json;
    public float weight;

    public JsonSample(long timestamp, JSONObject json) {
        this.timestamp = timestamp;
        this.json = json;
        this.weight = 0.0F;
    }
}
