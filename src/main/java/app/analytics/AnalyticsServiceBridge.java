/*
 * Adapts a C0_2 service to the Z3_2 interface. Each command method (a, b, c, f, g) wraps its
 * arguments, together with the service, in a task object and passes it to service.c. Each query
 * method (e, zza, zzf, zzg, zzh, zzi, zzj) also creates a fresh p0_2 receiver and hands it to its
 * task. It then calls receiver.h with a per-query long and converts the result with p0_2.W to the
 * expected type, using a default for null where one is defined. Only d skips the task path and
 * calls service.b directly.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.C0_2;
import com.google.android.gms.internal.measurement.D0_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.L0_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.O0_2;
import com.google.android.gms.internal.measurement.P0_2;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.V0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.measurement.internal.Z3_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsServiceBridge implements Z3_2 {
    /**
     * Every method uses this field; it is set once in the constructor and never replaced.
     */
    private final C0_2 service;

    public AnalyticsServiceBridge(C0_2 service) {
        this.service = service;
    }

    @Override
    public final void a(String str) {
        C0_2 service = this.service;
        // getClass on a null reference throws NullPointerException, so a bridge built with a null
        // service fails here before any task is created; the other task-based methods open with
        // the same check.
        service.getClass();
        service.c(new K0_2(service, str));
    }

    @Override
    public final void b(String str, Bundle bundle, String str2) {
        C0_2 service = this.service;
        service.getClass();
        // The task takes the two strings first and the bundle last, which differs from this
        // method's own parameter order.
        service.c(new G0_2(service, str, str2, bundle));
    }

    @Override
    public final void c(String str) {
        C0_2 service = this.service;
        service.getClass();
        service.c(new L0_2(service, str));
    }

    @Override
    public final Map<String, Object> d(String str, String str2, boolean z) {
        // No task or receiver is created here, and the field is used without the getClass check.
        return service.b(str, str2, z);
    }

    @Override
    public final List<Bundle> e(String str, String str2) {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new F0_2(service, str, str2, receiver));
        // p0_2.W is asked for a List; the next line turns a null into an immutable empty list, so
        // this method never returns null.
        List list = p0_2.W(receiver.h(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void f(Bundle bundle) {
        C0_2 service = this.service;
        service.getClass();
        service.c(new D0_2(service, bundle));
    }

    @Override
    public final void g(String str, Bundle bundle, String str2) {
        C0_2 service = this.service;
        service.getClass();
        // The argument order matches b, but the task is a V0_2 built with an extra true flag.
        service.c(new V0_2(service, str, str2, bundle, true));
    }

    @Override
    public final int zza(String str) {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new T0_2(service, str, receiver));
        Integer num = p0_2.W(receiver.h(10000L), Integer.class);
        // A null result is reported as 25.
        return num == null ? 25 : num.intValue();
    }

    @Override
    public final long zzf() {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new P0_2(service, receiver));
        Long l = p0_2.W(receiver.h(500L), Long.class);
        if (l == null) {
            long nanoTime = System.nanoTime();
            service.b.getClass();
            // This is the fallback when no Long arrives: it seeds a new Random with nanoTime XOR
            // currentTimeMillis, then adds service.f after incrementing it, so each fallback also
            // advances that counter on the service.
            return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + (++service.f);
        }
        return l.longValue();
    }

    @Override
    public final String zzg() {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new M0_2(service, receiver));
        // Passes 50 to h, the smallest value of any query here; like zzh, zzi and zzj, it returns
        // null unchanged when no String results.
        return p0_2.W(receiver.h(50L), String.class);
    }

    @Override
    public final String zzh() {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new R0_2(service, receiver));
        return p0_2.W(receiver.h(500L), String.class);
    }

    @Override
    public final String zzi() {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new O0_2(service, receiver));
        return p0_2.W(receiver.h(500L), String.class);
    }

    @Override
    public final String zzj() {
        C0_2 service = this.service;
        service.getClass();
        p0_2 receiver = new p0_2();
        service.c(new N0_2(service, receiver));
        return p0_2.W(receiver.h(500L), String.class);
    }
}
