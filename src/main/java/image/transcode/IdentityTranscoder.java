package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A no-op {@link ResourceTranscoder}.
 * This implementation simply returns the given {@code resource} without modifying it.
 *
 * @param <Z> The source type (the resource type being transcoded).
 */
public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

	// Shared instance of the transcoder.
	public static final IdentityTranscoder<?> instance = new IdentityTranscoder<Object>();

	/**
	 * Returns the input {@code resource} unchanged. This transcoder performs no transformation.
	 *
	 * @param resource The resource to be transcoded (but in this case, no transformation is applied).
	 * @return The same {@code resource} as input.
	 */
	@Override
	public Resource<Z> transcode(final Resource<Z> resource, final Options options) {
		// The same object comes back and nothing is copied, so the caller still holds and releases
		// exactly one resource.
		return resource;
	}
}
