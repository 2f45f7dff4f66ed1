/*
 * Fills AgreementActivity's agreementWebView field with the view whose id is agreement_web_view,
 * searching the activity's decor view unless another source view is passed. unbind clears the
 * field and the stored target, and a second call to unbind throws IllegalStateException.
 */
package com.talvario.ipragaz;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.agreementWebView = Utils.findRequiredViewAsType(source, R.id.agreement_web_view, "field 'agreementWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementWebView = null;
  }
}
