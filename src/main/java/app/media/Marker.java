/*
 * Memberless interface; implementing it adds only a type, no methods.
 */
package app.media;

public interface Marker {
}
