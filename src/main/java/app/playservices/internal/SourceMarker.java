/*
 * Declares a type-level marker annotation with SOURCE retention, so the compiler drops it and
 * nothing can read it at runtime.
 */
package app.playservices.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface SourceMarker {
}
