package image.transcode;

import java.util.ArrayList;

/**
 * A registry class that maintains a list of {@link ResourceTranscoder} entries for converting between different resource types.
 * It provides a method to find the target classes that a given source class can be transcoded to.
 */
public final class TranscoderRegistry {

	/**
	 * Entry class for storing information about a transcoder.
	 * It maintains the source class, target class, and the {@link ResourceTranscoder}.
	 *
	 * @param <Z> The source type.
	 * @param <R> The target type.
	 */
	public static final class Entry<Z, R> {
		public final Class<Z> sourceClass;
		public final Class<R> targetClass;
		public final ResourceTranscoder<Z, R> transcoder;

		/**
		 * Constructor for {@link Entry}.
		 *
		 * @param sourceClass The source class for the transcoding.
		 * @param targetClass The target class for the transcoding.
		 * @param transcoder  The transcoder used for converting between the source and target classes.
		 */
		public Entry(Class<Z> sourceClass, Class<R> targetClass, ResourceTranscoder<Z, R> transcoder) {
			this.sourceClass = sourceClass;
			this.targetClass = targetClass;
			this.transcoder = transcoder;
		}
	}

	/**
	 * Raw list that the loop below casts to Entry. Anything else added here fails there.
	 */
	public final ArrayList entries = new ArrayList<>();

	/**
	 * Find the list of target classes for which there is a transcoder from the given {@code resourceClass} to the target {@code transcodeClass}.
	 * This method checks the registered transcoders and finds the appropriate target classes.
	 *
	 * @param resourceClass  The source class that needs transcoding.
	 * @param transcodeClass The target class to which the source needs to be transcoded.
	 * @return A list of target classes that match the transcoding request.
	 */
	public synchronized ArrayList findTranscoders(Class resourceClass, Class transcodeClass) {
		// Result lists each class once, in registration order. It is empty, never null, when
		// nothing matches.
		ArrayList targetClasses = new ArrayList<>();

		// If the source class is already assignable to the target class, return the target class directly.
		if (transcodeClass.isAssignableFrom(resourceClass)) {
			// An assignable source needs no conversion, so the registered entries are not
			// consulted at all.
			targetClasses.add(transcodeClass);
			return targetClasses;
		}

		// Iterate through the registered entries and find compatible transcoders.
		for (Entry entry : (ArrayList<Entry>) entries) {

			// If the entry's source class is assignable from the resource class
			// and the target class is assignable to the requested transcode class, and it's not already added, add it to the list.
			if (
					entry.sourceClass.isAssignableFrom(resourceClass)
							&& transcodeClass.isAssignableFrom(entry.targetClass)
							&& !targetClasses.contains(entry.targetClass)
			) {
				// The contains check stops a target class registered by several entries from being
				// listed twice.
				targetClasses.add(entry.targetClass);
			}
		}

		return targetClasses;
	}


}
