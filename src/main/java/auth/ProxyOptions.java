/*
 * Holds a Bundle of options for the proxy Api and compares instances by the bundle's content
 * rather than by identity.
 */
package auth;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class ProxyOptions implements Api.ApiOptions {
    /**
     * Shared default wrapping an empty Bundle, so it equals any options whose bundle is also
     * empty.
     */
    public static final ProxyOptions DEFAULT_OPTIONS;
    private final Bundle bundle;

    static {
        Bundle bundle = new Bundle();
        DEFAULT_OPTIONS = new ProxyOptions(bundle);
    }

    public ProxyOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns a new Bundle built from the stored one, so adding or removing keys on the result
     * leaves this instance's bundle unchanged.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ProxyOptions)) {
                return false;
            }
            ProxyOptions proxyOptions = (ProxyOptions) obj;
            BaseBundle bundle = this.bundle;
            BaseBundle bundle2 = proxyOptions.bundle;
            // If either bundle is null, the two are equal only when both are null, which the
            // fall-through return below checks.
            if (bundle != null && bundle2 != null) {
                if (bundle.size() == bundle2.size()) {
                    Set keySet = bundle.keySet();
                    // Equal sizes plus one key set containing the other mean the key sets match.
                    // Each value is then compared with Objects.equal, so {a=1} against {a=2}
                    // returns false at the first mismatch.
                    if (keySet.containsAll(bundle2.keySet())) {
                        Iterator it = keySet.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            if (!Objects.equal(bundle.get(str), bundle2.get(str))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return bundle == bundle2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.bundle});
    }
}
