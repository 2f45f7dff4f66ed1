/*
 * Empty deprecated marker type, implemented by RubyAnnotation and RubyMarkerDefault.
 */
package app.text.ruby;

@Deprecated
public interface RubyMarker {
}
