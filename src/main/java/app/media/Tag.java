/*
 * Memberless interface that adds a type and nothing to implement.
 */
package app.media;

public interface Tag {
}
