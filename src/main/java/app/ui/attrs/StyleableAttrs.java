/*
 * Holds fixed arrays of attribute ids grouped by widget kind; an id's position in its array is the
 * index that refers to it, so reordering entries changes those indices.
 */
package app.ui.attrs;

public class StyleableAttrs {

  public static final int[] cardAttrs = new int[] {16842960, 2130968986, 2130969040, 2130969052, 2130969290, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969645};
  public static final int[] buttonAttrs = new int[] {16842755, 16843245, 2130968642, 2130969554};
  public static final int[] chipAttrs = new int[] {16844014, 2130968578, 2130969485, 2130969985};
  public static final int[] toolbarAttrs = new int [] {2130969753};
  public static final int[] tabAttrs = new int[]{16842753, 16842960, 2130969651};
}
