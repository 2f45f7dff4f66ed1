/*
 * Fills LoginActivity's eight view fields by looking up each id in a source view and checking its
 * type, and sets them all to null in unbind. The one-argument constructor searches the activity's
 * decor view, so it must run after setContentView has attached the layout.
 */
package com.talvario.ipragaz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.talvario.ipragaz.viewcomponents.MaskedEditText;
import com.talvario.ipragaz.viewcomponents.MaskedLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type. A layout that lacks any of these ids stops binding at that lookup.
    target.numberLoginEditText = Utils.findRequiredViewAsType(source, R.id.input_login_number, "field 'numberLoginEditText'", MaskedEditText.class);
    target.numberLoginLayout = Utils.findRequiredViewAsType(source, R.id.input_login_layout_number, "field 'numberLoginLayout'", MaskedLayout.class);
    target.codeLoginEditText = Utils.findRequiredViewAsType(source, R.id.input_login_code, "field 'codeLoginEditText'", MaskedEditText.class);
    target.codeLoginLayout = Utils.findRequiredViewAsType(source, R.id.input_login_layout_code, "field 'codeLoginLayout'", MaskedLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_login_send_code, "field 'loginButton'", AppCompatButton.class);
    target.codeTimeLoginTextView = Utils.findRequiredViewAsType(source, R.id.textview_login_code_time, "field 'codeTimeLoginTextView'", TextView.class);
    target.loginProgressTime = Utils.findRequiredViewAsType(source, R.id.progressbar_login_sms_time_remaining, "field 'loginProgressTime'", RoundCornerProgressBar.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbarLogo, "field 'toolbarLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind again fails at the check above
    // instead of clearing the fields a second time.
    this.target = null;

    target.numberLoginEditText = null;
    target.numberLoginLayout = null;
    target.codeLoginEditText = null;
    target.codeLoginLayout = null;
    target.loginButton = null;
    target.codeTimeLoginTextView = null;
    target.loginProgressTime = null;
    target.toolbarLogo = null;
  }
}
