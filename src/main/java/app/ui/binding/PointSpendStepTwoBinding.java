/*
 * Binds the point_spend_step_two layout. Its LinearLayout root carries a toolbar and two
 * ConstraintLayout groups: clOtp, with text, timer, resend and send/cancel controls, and
 * clOtpSuccess, with a message and a home button. inflate parses the layout, and bind looks up
 * fifteen children in a fixed order. bind stops at the first null and throws with that ID's
 * resource name; otherwise it returns a holder whose sixteen final fields are all set. Both groups
 * are bound together from one tree, so a single holder reaches the views of each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/point_spend_step_two.xml.
 */
public final class PointSpendStepTwoBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.toolbar_custom rather than from an ID matching the field name, so the layout
   * refers to this view as toolbar_custom.
   */
  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final ConstraintLayout clOtp;

  @NonNull
  public final MaterialTextView tvPriviTra;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialButton btnGotToSetting;

  @NonNull
  public final MaterialTextView tvCode;

  @NonNull
  public final ProgressBar progressTimer;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final MaterialTextView tvSendAgain;

  @NonNull
  public final IpragazFillActiveButton btnSendOtp;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ConstraintLayout clOtpSuccess;

  @NonNull
  public final MaterialTextView tvSuccessMessage;

  @NonNull
  public final IpragazFillActiveButton btnHome;

  /**
   * bind passes the sixteen views in field order. Several parameters share a type, so swapping two
   * MaterialTextView, MaterialButton, ConstraintLayout or IpragazFillActiveButton arguments
   * compiles and silently binds the wrong view.
   */
  public PointSpendStepTwoBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull ConstraintLayout clOtp, @NonNull MaterialTextView tvPriviTra,
      @NonNull MaterialTextView tvNotification, @NonNull MaterialButton btnGotToSetting,
      @NonNull MaterialTextView tvCode, @NonNull ProgressBar progressTimer,
      @NonNull MaterialTextView tvTimer, @NonNull MaterialTextView materialTextView22,
      @NonNull MaterialTextView tvSendAgain, @NonNull IpragazFillActiveButton btnSendOtp,
      @NonNull MaterialButton btnCancel, @NonNull ConstraintLayout clOtpSuccess,
      @NonNull MaterialTextView tvSuccessMessage, @NonNull IpragazFillActiveButton btnHome) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clOtp = clOtp;
    this.tvPriviTra = tvPriviTra;
    this.tvNotification = tvNotification;
    this.btnGotToSetting = btnGotToSetting;
    this.tvCode = tvCode;
    this.progressTimer = progressTimer;
    this.tvTimer = tvTimer;
    this.materialTextView22 = materialTextView22;
    this.tvSendAgain = tvSendAgain;
    this.btnSendOtp = btnSendOtp;
    this.btnCancel = btnCancel;
    this.clOtpSuccess = clOtpSuccess;
    this.tvSuccessMessage = tvSuccessMessage;
    this.btnHome = btnHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointSpendStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointSpendStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach true, the inflater returns parent rather than the new root, and the cast in bind
    // would fail. Attaching by hand below keeps root as the LinearLayout and still places it in
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.point_spend_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointSpendStepTwoBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // The fifteen lookups run in the order below. If, say, tvTimer and btnHome are both absent,
    // the exception names tvTimer, because it is checked first and the block is left before
    // btnHome is tried.
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clOtp;
      ConstraintLayout clOtp = ViewLookup.findById(rootView, id);
      if (clOtp == null) {
        break missingId;
      }

      id = R.id.tvPriviTra;
      MaterialTextView tvPriviTra = ViewLookup.findById(rootView, id);
      if (tvPriviTra == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MaterialTextView tvNotification = ViewLookup.findById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.btnGotToSetting;
      MaterialButton btnGotToSetting = ViewLookup.findById(rootView, id);
      if (btnGotToSetting == null) {
        break missingId;
      }

      id = R.id.tvCode;
      MaterialTextView tvCode = ViewLookup.findById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.progressTimer;
      ProgressBar progressTimer = ViewLookup.findById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      MaterialTextView tvTimer = ViewLookup.findById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewLookup.findById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      MaterialTextView tvSendAgain = ViewLookup.findById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      IpragazFillActiveButton btnSendOtp = ViewLookup.findById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewLookup.findById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clOtpSuccess;
      ConstraintLayout clOtpSuccess = ViewLookup.findById(rootView, id);
      if (clOtpSuccess == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      MaterialTextView tvSuccessMessage = ViewLookup.findById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.btnHome;
      IpragazFillActiveButton btnHome = ViewLookup.findById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is then cast to
      // LinearLayout, which throws ClassCastException if the layout's top element is another type.
      return new PointSpendStepTwoBinding((LinearLayout) rootView, toolbar, clOtp, tvPriviTra,
          tvNotification, btnGotToSetting, tvCode, progressTimer, tvTimer, materialTextView22,
          tvSendAgain, btnSendOtp, btnCancel, clOtpSuccess, tvSuccessMessage, btnHome);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message shows a readable entry such as tvTimer instead of a number. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
