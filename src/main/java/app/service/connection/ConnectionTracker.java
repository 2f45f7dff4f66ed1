/*
 * Tracks service bindings through one shared instance so that binds and unbinds can be paired.
 * bindInternal refuses packages flagged as stopped and records ordinary connections in a
 * concurrent map keyed by the connection itself. It drops that record again when binding fails or
 * throws. unbindService unbinds a recorded connection, drops its record and ignores errors from
 * unbinding. e0_2 instances skip the map on both sides.
 */
package app.service.connection;

import U6.c_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.k_2;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object instanceLock = new Object();
    public static volatile ConnectionTracker instance = null;
    /**
     * Maps each tracked connection to itself. The stored value is the first connection put for an
     * equal key, which bindInternal checks to detect duplicates.
     */
    public final ConcurrentHashMap wrappedConnections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the volatile read avoids the lock once the instance exists, and
        // the second check stops two racing threads from each building one.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        k_2.j(connectionTracker);
        return connectionTracker;
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The context's class name serves only as the client name in the duplicate-binding
        // warning. No executor is passed, so this path always uses the plain Context overload.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Only a recorded connection takes this branch. The finally block drops the record even
        // when unbinding throws, so a later bind of the same connection starts fresh.
        if (!(serviceConnection instanceof e0_2) && this.wrappedConnections.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection) this.wrappedConnections.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
                return;
            } finally {
                this.wrappedConnections.remove(serviceConnection);
            }
        }
        try {
            // Unrecorded connections and e0_2 instances are unbound directly. The listed
            // exceptions, such as for a connection that was never bound, are swallowed.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bindInternal(Context context, String clientName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application in the stopped state
                stopped = (c_2.a(context).a(0, packageName).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException ignored) {
                // An unknown package is treated as not stopped, leaving the bind call itself to
                // report the failure.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof e0_2)) {
            // Rebinding the very same instance logs nothing. Only a distinct but equal connection,
            // already stored as the value, triggers the warning.
            Object existing = this.wrappedConnections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, clientName, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload needs API 29. Below that, or with no executor, the plain
                // overload is used.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, flags);
                } else {
                    bound = BindServiceCompat.bindServiceWithExecutor(flags, context, intent, serviceConnection, executor);
                }
            } catch (Throwable e) {
                // The record is rolled back before rethrowing, so a failed bind leaves nothing for
                // unbindService to find.
                this.wrappedConnections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bound) {
                this.wrappedConnections.remove(serviceConnection, serviceConnection);
            }
            return bound;
        }
        if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            bound = context.bindService(intent, serviceConnection, flags);
        } else {
            bound = BindServiceCompat.bindServiceWithExecutor(flags, context, intent, serviceConnection, executor);
        }
        return bound;
    }
}
