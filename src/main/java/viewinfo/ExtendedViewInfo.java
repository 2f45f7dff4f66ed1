/*
 * ViewInfo with no captured view, adding editable text and a fixed dismissible flag.
 */
package viewinfo;

public final class ExtendedViewInfo extends ViewInfo {
    public String text = "";
    public final boolean dismissible;

    public ExtendedViewInfo(boolean dismissible) {
        this.dismissible = dismissible;
    }
}
