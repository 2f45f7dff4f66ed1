/*
 * Binds the fragment_otp_validation layout to typed fields: an info text, an SMS code entry view,
 * an error text, two MaterialButtons and a continue button under a LinearLayout root. inflate
 * builds the views and calls bind. bind checks the six children in declaration order and throws
 * with the first missing id. The binding only holds references to the views and adds no behaviour
 * or state of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.valtavel.smsconfirmationview.SmsConfirmationView;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_otp_validation.xml.
 */
public final class FragmentOtpValidationBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvInfo;

  /**
   * codeInput is typed as SmsConfirmationView, so the view with id codeInput in the layout must be
   * of that class.
   */
  @NonNull
  public final SmsConfirmationView codeInput;

  @NonNull
  public final MaterialTextView tvErrorOtpCode;

  /**
   * tvSendAgain is a MaterialButton despite its prefix, and the layout must declare a button under
   * that id.
   */
  @NonNull
  public final MaterialButton tvSendAgain;

  @NonNull
  public final MaterialButton resendCodeButton;

  /**
   * btnContunie keeps the spelling of its id, R.id.btnContunie. Renaming the field alone leaves
   * the lookup unchanged.
   */
  @NonNull
  public final IpragazFillActiveButton btnContunie;

  public FragmentOtpValidationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvInfo, @NonNull SmsConfirmationView codeInput,
      @NonNull MaterialTextView tvErrorOtpCode, @NonNull MaterialButton tvSendAgain,
      @NonNull MaterialButton resendCodeButton, @NonNull IpragazFillActiveButton btnContunie) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.codeInput = codeInput;
    this.tvErrorOtpCode = tvErrorOtpCode;
    this.tvSendAgain = tvSendAgain;
    this.resendCodeButton = resendCodeButton;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so the inflater does not attach the root. addView below attaches
    // it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpValidationBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.tvInfo;
      MaterialTextView tvInfo = ViewLookup.findById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.codeInput;
      SmsConfirmationView codeInput = ViewLookup.findById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tvErrorOtpCode;
      MaterialTextView tvErrorOtpCode = ViewLookup.findById(rootView, id);
      if (tvErrorOtpCode == null) {
        break missingId;
      }

      // Finding a view under this id that is not a MaterialButton fails at the assignment, not at
      // the null check.
      id = R.id.tvSendAgain;
      MaterialButton tvSendAgain = ViewLookup.findById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      MaterialButton resendCodeButton = ViewLookup.findById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all six views were found.
      id = R.id.btnContunie;
      IpragazFillActiveButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the lookups
      // have succeeded.
      return new FragmentOtpValidationBinding((LinearLayout) rootView, tvInfo, codeInput,
          tvErrorOtpCode, tvSendAgain, resendCodeButton, btnContunie);
    }
    // For example, if tvErrorOtpCode is missing, id was last set to R.id.tvErrorOtpCode, so the
    // message names that id, and tvSendAgain, resendCodeButton and btnContunie are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
