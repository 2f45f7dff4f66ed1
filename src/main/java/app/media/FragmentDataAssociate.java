/*
 * Mutable pair of a screen-name tag and its fragment data, printed with a fixed prefix by
 * toString.
 */
package app.media;

public final class FragmentDataAssociate {
    public String tagScreenName;
    public FragmentData fragmentData;

    @Override
    public String toString() {
        return "UXCamFragmentDataAssociate{tagScreenName='" + this.tagScreenName + '\'' + ", uxCamFragmentData=" + this.fragmentData + '}';
    }
}
