/*
 * Gives typed access to the profile screen, whose root is a NestedScrollView holding name and
 * phone texts, twelve MaterialButtons, a bottom LinearLayout and a version text. inflate builds
 * R.layout.fragment_profile and passes it to bind, and bind fetches all sixteen children in a
 * fixed order before it calls the constructor. Every final field is therefore non-null on any
 * instance bind returns. getRoot exposes the scroll view itself, which is what a caller places in
 * its hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_profile.xml.
 */
public final class FragmentProfileBinding implements RootProvider {
  /**
   * Typed NestedScrollView, unlike the LinearLayout roots of the other screens, so getRoot is
   * declared to return that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView txtName;

  @NonNull
  public final MaterialTextView txtPhone;

  @NonNull
  public final MaterialButton btnPersonalInfo;

  @NonNull
  public final MaterialButton btnAwaiting;

  @NonNull
  public final MaterialButton btnMyPlates;

  @NonNull
  public final MaterialButton btnCoupons;

  @NonNull
  public final MaterialButton btnManageDiscounts;

  @NonNull
  public final MaterialButton btnNotifications;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnAgreements;

  @NonNull
  public final MaterialButton btnFaqAndShare;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final LinearLayout bottomBackContainer;

  /**
   * Checked last of the sixteen, so it is named in the message only when every earlier child was
   * found.
   */
  @NonNull
  public final MaterialTextView txtVersion;

  /**
   * Twelve parameters share the MaterialButton type, so passing two in the wrong order compiles
   * and quietly swaps the buttons; the call in bind has to keep this order.
   */
  public FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView txtName, @NonNull MaterialTextView txtPhone,
      @NonNull MaterialButton btnPersonalInfo, @NonNull MaterialButton btnAwaiting,
      @NonNull MaterialButton btnMyPlates, @NonNull MaterialButton btnCoupons,
      @NonNull MaterialButton btnManageDiscounts, @NonNull MaterialButton btnNotifications,
      @NonNull MaterialButton btnSettings, @NonNull MaterialButton btnAgreements,
      @NonNull MaterialButton btnFaqAndShare, @NonNull MaterialButton btnContact,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnLogout,
      @NonNull LinearLayout bottomBackContainer, @NonNull MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnAwaiting = btnAwaiting;
    this.btnMyPlates = btnMyPlates;
    this.btnCoupons = btnCoupons;
    this.btnManageDiscounts = btnManageDiscounts;
    this.btnNotifications = btnNotifications;
    this.btnSettings = btnSettings;
    this.btnAgreements = btnAgreements;
    this.btnFaqAndShare = btnFaqAndShare;
    this.btnContact = btnContact;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.bottomBackContainer = bottomBackContainer;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the scroll view is created detached, without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; the parent, when present, only provides layout params, and addView
    // below attaches the root before bind.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Sixteen checks follow in field order; for example, if btnLogout and txtVersion are both
      // missing, the block exits at btnLogout and the message names only that one.
      id = R.id.txtName;
      MaterialTextView txtName = ViewLookup.findById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      MaterialTextView txtPhone = ViewLookup.findById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.btnPersonalInfo;
      MaterialButton btnPersonalInfo = ViewLookup.findById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = R.id.btnAwaiting;
      MaterialButton btnAwaiting = ViewLookup.findById(rootView, id);
      if (btnAwaiting == null) {
        break missingId;
      }

      id = R.id.btnMyPlates;
      MaterialButton btnMyPlates = ViewLookup.findById(rootView, id);
      if (btnMyPlates == null) {
        break missingId;
      }

      id = R.id.btnCoupons;
      MaterialButton btnCoupons = ViewLookup.findById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.btnManageDiscounts;
      MaterialButton btnManageDiscounts = ViewLookup.findById(rootView, id);
      if (btnManageDiscounts == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      MaterialButton btnNotifications = ViewLookup.findById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      MaterialButton btnSettings = ViewLookup.findById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnAgreements;
      MaterialButton btnAgreements = ViewLookup.findById(rootView, id);
      if (btnAgreements == null) {
        break missingId;
      }

      id = R.id.btnFaqAndShare;
      MaterialButton btnFaqAndShare = ViewLookup.findById(rootView, id);
      if (btnFaqAndShare == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialButton btnContact = ViewLookup.findById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewLookup.findById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewLookup.findById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // A LinearLayout found below the scroll root; like the buttons it is required, so a layout
      // without it fails in bind.
      id = R.id.bottomBackContainer;
      LinearLayout bottomBackContainer = ViewLookup.findById(rootView, id);
      if (bottomBackContainer == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      MaterialTextView txtVersion = ViewLookup.findById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, after all
      // sixteen lookups have succeeded.
      return new FragmentProfileBinding((NestedScrollView) rootView, txtName, txtPhone,
          btnPersonalInfo, btnAwaiting, btnMyPlates, btnCoupons, btnManageDiscounts,
          btnNotifications, btnSettings, btnAgreements, btnFaqAndShare, btnContact,
          btnDeleteAccount, btnLogout, bottomBackContainer, txtVersion);
    }
    // Runs only after a break; id holds the last ID tried, turned into package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
