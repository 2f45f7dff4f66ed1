/*
 * Static int arrays grouped under one holder. Several arrays share values, for example 2130969239
 * appears in five of them, so a position only has meaning within its own array.
 */
package app.di;

public final class ThemeAttributes {
    public static final int[] cornerAttrs = {2130969239};
    public static final int[] strokeAttrs = {2130969240};
    public static final int[] tintAttrs = {2130969239};
    public static final int[] paddingAttrs = {2130969229, 2130969234, 2130969235};
    public static final int[] iconAttrs = {2130969236, 2130969239};
    public static final int[] elevationAttrs = {2130969236, 2130969237, 2130969238, 2130969239, 2130969943};
    public static final int[] spacingAttrs = {2130969235, 2130969239};
}
