/*
 * One owner object serves several callback roles, and the interface a caller uses selects the
 * role. As a cursor callback it groups rows into the owner map. As a ComponentFactory it returns
 * the owner unchanged. As a SuccessContinuation it completes with the owner. Each method casts
 * owner to the type its role needs, so the constructor argument must match the role in use.
 */
package config.component;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.A_2;
import com.google.android.exoplayer2.P_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ConfigFetchContinuation implements ComponentFactory, Z0.c_2, A_2.a_2, P_2.e_2, SuccessContinuation {
    public final Object owner;

    public ConfigFetchContinuation(Object value) {
        this.owner = value;
    }

    @Override  // Z0.c_2
    public Object apply(Object value) {
        Map map = (Map) this.owner;
        Cursor cursor = (Cursor) value;
        // Groups the rows' string pairs by the id in the first column.
        for (int ignored = A_2.a; cursor.moveToNext(); ignored = ignored) {
            // The id is boxed as a Long key, so rows with the same id share one set, which is
            // created the first time that id appears.
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new A_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // Results are written only into the owner map, and the method itself always returns null.
        return null;
    }

    @Override  // config.component.ComponentFactory
    public Object create(ScopedComponentContainer container) {
        return this.owner;
    }

    @Override  // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object value) {
        ConfigFetchHandler.a_2 fetchResult = (ConfigFetchHandler.a_2) this.owner;
        com.google.firebase.remoteconfig.internal.g_2 result = (com.google.firebase.remoteconfig.internal.g_2) value;
        int[] values = ConfigFetchHandler.j;
        // The returned task is already complete and carries the owner, not the incoming value.
        return Tasks.forResult(fetchResult);
    }
}
