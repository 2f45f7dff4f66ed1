/*
 * Wraps one n_2 reference in a final field set by its constructor.
 */
package app.media;

public final class EncoderHandle {
    public final com.uxcam.internals.n_2 encoder;
    public EncoderHandle(com.uxcam.internals.n_2 encoder) { this.encoder = encoder; }
}
