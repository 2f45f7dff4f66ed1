package app.gif;

import com.bumptech.glide.load.DecodeFormat;

import load.Option;

/**
 * Option keys for the GIF decoders. Animation is enabled unless DISABLE_ANIMATION is set.
 */
public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.a(DecodeFormat.DEFAULT,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option<Boolean> DISABLE_ANIMATION = Option.a(false,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
