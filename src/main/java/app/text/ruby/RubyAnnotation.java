/*
 * Immutable RubyMarker pairing ruby text with a position; the constructor takes the text first.
 */
package app.text.ruby;

@Deprecated
public final class RubyAnnotation implements RubyMarker {
    public final int position;
    public final String rubyText;

    public RubyAnnotation(String rubyText, int position) {
        this.rubyText = rubyText;
        this.position = position;
    }
}
