package com.talvario.ipragaz.ui.onboard.otp;

import H7.c_2;

import L6.q_2;

import android.view.View;

import app.ui.binding.FragmentOtpValidationBinding;

import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.T_2;
import com.valtavel.smsconfirmationview.SmsConfirmationView;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.d_2;

import z9.h_2;

/**
 * One class implements four unrelated callbacks; each method casts target to its own type, so an
 * instance is valid only for the callback it was built for.
 */
public final class OtpValidationCallbacks implements SmsConfirmationView.a_2, q_2.a_2, H7.b_2, Continuation {
    public final Object target;

    public OtpValidationCallbacks(Object obj) {
        this.target = obj;
    }

    public final void a(String str, boolean z) {
        OtpValidationFragment otpValidationFragment = (OtpValidationFragment) this.target;
        int i = OtpValidationFragment.ZERO;
        h_2.f(otpValidationFragment, "this$0");
        // Input that is not complete only hides the error label; the server check runs only once
        // the code is complete.
        if (!z) {
            P1.a_2 viewBinding = otpValidationFragment.binding;
            // Binding must be non-null, so this callback is valid only while the view exists.
            h_2.c(viewBinding);
            View view = ((FragmentOtpValidationBinding) viewBinding).tvErrorOtpCode;
            h_2.e(view, "tvErrorOtpCode");
            view.setVisibility(8);
            return;
        }
        OtpValidationVM viewModel = otpValidationFragment.getViewModel();
        d_2.b(g0_2.A(viewModel), null, null, new OtpValidationVM$controlSmsCode$1(viewModel, str, null), 3);
    }

    @Override
    public final void b(H7.a_2 handler) {
        com.google.firebase.crashlytics.a_2 proxy = (com.google.firebase.crashlytics.a_2) this.target;
        synchronized (proxy) {
            // While the proxy is still in its deferred state, handlers are also queued so they can
            // be replayed later.
            if (proxy.b instanceof c_2) {
                proxy.c.add(handler);
            }
            proxy.b.b(handler);
        }
    }

    @Override
    public final void invoke(Object obj) {
        v0_2 state = (v0_2) this.target;
        y0_2.c_2 listener = (y0_2.c_2) obj;
        int i = G_2.a;
        // Passes the stored field e of the state to each listener.
        listener.H(state.e);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = T_2.a;
        // trySet calls ignore a source that is already completed instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }
}
