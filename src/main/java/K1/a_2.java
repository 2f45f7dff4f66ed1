package K1;

import android.content.Context;

import java.util.List;

/**
 * Factory contract: b builds the instance, a lists further implementations this one depends on.
 */
public interface a_2<T> {

    /**
     * Creates the instance for the given context.
     */
    T b(Context context);

    /**
     * Returns a list of other classes implementing this interface.
     */
    List<Class<? extends a_2<?>>> a();
}
