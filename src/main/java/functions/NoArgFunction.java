package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action without arguments, as the merged click listeners hold one.
 */
public interface NoArgFunction extends Function0<Unit> {
}
