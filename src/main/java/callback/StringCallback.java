/*
 * Single-method listener that receives a String through each onResult call.
 */
package callback;

public interface StringCallback {
    void onResult(String result);
}
