/*
 * Fills the registration screen's view fields from a view tree, and unbind empties them again. The
 * constructor looks up each id under the given source and casts the view to the field's type.
 * unbind clears every field and forgets the activity, so each binding can be unbound only once.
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
import com.talvario.ipragaz.ui.base.custom.SquareCheckbox;
import com.talvario.ipragaz.viewcomponents.MaskedEditText;
import com.talvario.ipragaz.viewcomponents.MaskedLayout;

/**
 * What ButterKnife's annotation processor generates for RegisterActivity's bound views.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private RegisterActivity target;

  /**
   * Must run on the main thread, as it reads the window's views.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source given, the activity's whole window decor view is searched, so ids anywhere in
    // the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from the source or the view is not of the given class. A layout without one of these views
    // therefore fails here rather than at first use.
    target.numberRegisterEditText = Utils.findRequiredViewAsType(source, R.id.input_register_number, "field 'numberRegisterEditText'", MaskedEditText.class);
    target.nameRegisterEditText = Utils.findRequiredViewAsType(source, R.id.input_register_name, "field 'nameRegisterEditText'", MaskedEditText.class);
    target.codeRegisterEditText = Utils.findRequiredViewAsType(source, R.id.input_register_code, "field 'codeRegisterEditText'", MaskedEditText.class);
    target.numberRegisterLayout = Utils.findRequiredViewAsType(source, R.id.input_register_layout_number, "field 'numberRegisterLayout'", MaskedLayout.class);
    target.nameRegisterLayout = Utils.findRequiredViewAsType(source, R.id.input_register_layout_name, "field 'nameRegisterLayout'", MaskedLayout.class);
    target.codeRegisterLayout = Utils.findRequiredViewAsType(source, R.id.input_register_layout_code, "field 'codeRegisterLayout'", MaskedLayout.class);
    target.carplateRegisterEditText = Utils.findRequiredViewAsType(source, R.id.input_register_carplate, "field 'carplateRegisterEditText'", MaskedEditText.class);
    target.carplateRegisterLayout = Utils.findRequiredViewAsType(source, R.id.input_register_layout_carplate, "field 'carplateRegisterLayout'", MaskedLayout.class);
    target.registerProgressTime = Utils.findRequiredViewAsType(source, R.id.progressbar_register_sms_time_remaining, "field 'registerProgressTime'", RoundCornerProgressBar.class);
    target.registerAcceptNotification = Utils.findRequiredViewAsType(source, R.id.register_text_accept_notification, "field 'registerAcceptNotification'", TextView.class);
    target.registerAcceptPersonalData = Utils.findRequiredViewAsType(source, R.id.register_text_accept_personal_data, "field 'registerAcceptPersonalData'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.btn_register_signup, "field 'registerButton'", AppCompatButton.class);
    target.registerCodeTime = Utils.findRequiredViewAsType(source, R.id.textview_register_code_time, "field 'registerCodeTime'", TextView.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbarLogo, "field 'toolbarLogo'", ImageView.class);
    target.checkboxPersonalData = Utils.findRequiredViewAsType(source, R.id.checkbox_consent_personal_data, "field 'checkboxPersonalData'", SquareCheckbox.class);
    target.checkboxConsentNotify = Utils.findRequiredViewAsType(source, R.id.checkbox_consent_notify, "field 'checkboxConsentNotify'", SquareCheckbox.class);
    target.birthdateRegisterLayout = Utils.findRequiredViewAsType(source, R.id.input_register_layout_birthdate, "field 'birthdateRegisterLayout'", MaskedLayout.class);
    // Lookups run in this order, so when one throws, the fields above it are already set and the
    // ones below keep their old values.
    target.birthdateRegisterEditText = Utils.findRequiredViewAsType(source, R.id.input_register_birthdate, "field 'birthdateRegisterEditText'", MaskedEditText.class);
  }

  /**
   * Subclasses that override unbind must call this one so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds the view tree once unbound;
    // any later use of these fields sees null.
    target.numberRegisterEditText = null;
    target.nameRegisterEditText = null;
    target.codeRegisterEditText = null;
    target.numberRegisterLayout = null;
    target.nameRegisterLayout = null;
    target.codeRegisterLayout = null;
    target.carplateRegisterEditText = null;
    target.carplateRegisterLayout = null;
    target.registerProgressTime = null;
    target.registerAcceptNotification = null;
    target.registerAcceptPersonalData = null;
    target.registerButton = null;
    target.registerCodeTime = null;
    target.toolbarLogo = null;
    target.checkboxPersonalData = null;
    target.checkboxConsentNotify = null;
    target.birthdateRegisterLayout = null;
    target.birthdateRegisterEditText = null;
  }
}
