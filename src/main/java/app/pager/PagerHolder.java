/*
 * Holds a single c_2 reference from the viewpager2 widget package, set once at construction.
 */
package app.pager;

public final class PagerHolder {

    public final androidx.viewpager2.widget.c_2 delegate;

    public PagerHolder(androidx.viewpager2.widget.c_2 delegate) {
        this.delegate = delegate;
    }
}
