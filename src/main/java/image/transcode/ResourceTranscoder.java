package image.transcode;

import options.TranscodeOptions;

import resource.Resource;

/**
 * Converts a resource holding Z into a resource holding R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, TranscodeOptions options);
}
