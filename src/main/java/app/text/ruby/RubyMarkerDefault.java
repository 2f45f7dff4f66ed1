/*
 * Deprecated RubyMarker implementation carrying no fields or behavior.
 */
package app.text.ruby;

@Deprecated
public final class RubyMarkerDefault implements RubyMarker {
}
