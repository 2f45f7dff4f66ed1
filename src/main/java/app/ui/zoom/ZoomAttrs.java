/*
 * Holds the zoom view's attribute id array; each id's position is the index used to read it.
 */
package app.ui.zoom;

public class ZoomAttrs {

    public static final int[] zoomAttrs = { 2130970024, 2130970025,
            2130970026, 2130970027,
            2130970028, 2130970029,
            2130970030, 2130970031,
            2130970032, 2130970033};
}
