/*
 * Contract for objects that accept StringCallback listeners for string results.
 */
package callback;

public interface CallbackSource {
    void addCallback(StringCallback callback);
}
