/*
 * A deprecated alias of SimpleTarget that adds no members of its own.
 */
package image.target;

@Deprecated
public abstract class LegacySimpleTarget<Z> extends SimpleTarget<Z> {
}
