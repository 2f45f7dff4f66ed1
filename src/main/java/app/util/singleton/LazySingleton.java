/*
 * Hands out one shared instance, created on the first getInstance call and returned unchanged on
 * every later call.
 */
package app.util.singleton;

public final class LazySingleton {

    private static LazySingleton singleton;

    public static LazySingleton getInstance()
    {
        if (singleton == null) {
            singleton = new LazySingleton();
        }
        return singleton;
    }

}
