/*
 * Delivers an immediate result through the activity's result registry, found by request code. The
 * code maps to a key. If no callback is registered for that key, the value is stored in
 * parsedResults and the pending entry is dropped. Otherwise the callback fires only when the key
 * is still among the launched keys.
 */
package androidx.activity;

import contracts.ResultContract;

import results.ResultCallback;
import results.ResultRegistry;

public final class i_2 implements Runnable {
    public final ComponentActivity$a c;
    public final int a;
    public final ResultContract.ImmediateResult b;

    public i_2(ComponentActivity$a registry, int requestCode, ResultContract.ImmediateResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        Object value = this.b.value;
        ResultRegistry registry = this.c;
        // An unknown request code gives a null key, and the result is then dropped without any
        // effect.
        String key = (String) registry.requestCodes.get(this.a);
        if (key != null) {
            ResultRegistry.CallbackEntry entry = (ResultRegistry.CallbackEntry) registry.callbacks.get(key);
            ResultCallback callback;
            if (entry == null || (callback = entry.callback) == null) {
                registry.pendingResults.remove(key);
                registry.parsedResults.put(key, value);
                return;
            }
            // Removing the key before calling back means a repeated delivery for the same launch
            // finds it absent and does not call back twice.
            if (registry.launchedKeys.remove(key)) {
                callback.onResult(value);
            }
        }
    }
}
