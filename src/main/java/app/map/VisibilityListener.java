/*
 * Callback pair, called when something is hidden and when it is shown again.
 */
package app.map;

public interface VisibilityListener {
    void onHidden();
    void onShown();
}
