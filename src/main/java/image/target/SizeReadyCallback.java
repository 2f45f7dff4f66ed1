/*
 * Receives the width and height that a Target reports through getSize.
 */
package image.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
