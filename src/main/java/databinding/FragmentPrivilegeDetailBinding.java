/*
 * Gives typed access to the privilege detail screen: a toolbar, a content component, six text
 * views, a tickets RecyclerView, a filled and an outlined button and a plain View, all under a
 * root LinearLayout. Views come from R.layout.fragment_privilege_detail through inflate, or from
 * an existing tree through bind, which checks all thirteen children in a fixed order before
 * building the instance. The constructor only stores what it is given, so bind is where the
 * non-null guarantee on every field comes from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.button.IpragazOutlineActiveButton;
import com.talvario.ipragaz.ui.components.content.ContentComponent;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_privilege_detail.xml.
 */
public final class FragmentPrivilegeDetailBinding implements RootProvider {
  /**
   * The same object passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.toolbar_custom, not from an ID named after this field, so a layout change
   * must keep that ID.
   */
  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final ContentComponent component;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewJoined;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvCampaignArrow;

  @NonNull
  public final MaterialTextView tvHowCanBenefit;

  @NonNull
  public final MaterialTextView tvHowCanIUse;

  @NonNull
  public final IpragazFillActiveButton btnPrimary;

  @NonNull
  public final IpragazOutlineActiveButton btnSecondary;

  /** The space under the primary button, hidden with it. */
  @NonNull
  public final View view;

  /**
   * Performs no checks; anyone calling it directly instead of bind must supply the same thirteen
   * non-null views in this parameter order.
   */
  public FragmentPrivilegeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IpragazToolbar toolbar, @NonNull ContentComponent component,
      @NonNull MaterialTextView textViewTitle, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewJoined, @NonNull RecyclerView rvTickets,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvCampaignArrow,
      @NonNull MaterialTextView tvHowCanBenefit, @NonNull MaterialTextView tvHowCanIUse,
      @NonNull IpragazFillActiveButton btnPrimary,
      @NonNull IpragazOutlineActiveButton btnSecondary, @NonNull View view) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.component = component;
    this.textViewTitle = textViewTitle;
    this.textViewDate = textViewDate;
    this.textViewJoined = textViewJoined;
    this.rvTickets = rvTickets;
    this.tvDescription = tvDescription;
    this.tvCampaignArrow = tvCampaignArrow;
    this.tvHowCanBenefit = tvHowCanBenefit;
    this.tvHowCanIUse = tvHowCanIUse;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the manual addView below does the
    // attaching, and bind then runs on the attached root.
    View root = inflater.inflate(R.layout.fragment_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegeDetailBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The toolbar is checked first, so if it is missing the message names toolbar_custom
      // whatever else is absent.
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.component;
      ContentComponent component = ViewLookup.findById(rootView, id);
      if (component == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewLookup.findById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewLookup.findById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewJoined;
      MaterialTextView textViewJoined = ViewLookup.findById(rootView, id);
      if (textViewJoined == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewLookup.findById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewLookup.findById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvCampaignArrow;
      MaterialTextView tvCampaignArrow = ViewLookup.findById(rootView, id);
      if (tvCampaignArrow == null) {
        break missingId;
      }

      id = R.id.tvHowCanBenefit;
      MaterialTextView tvHowCanBenefit = ViewLookup.findById(rootView, id);
      if (tvHowCanBenefit == null) {
        break missingId;
      }

      id = R.id.tvHowCanIUse;
      MaterialTextView tvHowCanIUse = ViewLookup.findById(rootView, id);
      if (tvHowCanIUse == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      IpragazFillActiveButton btnPrimary = ViewLookup.findById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      IpragazOutlineActiveButton btnSecondary = ViewLookup.findById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Checked last, so its name shows up in the message only when the twelve views before it
      // were all found.
      id = R.id.view;
      View view = ViewLookup.findById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's; several MaterialTextView parameters sit side
      // by side, so a swapped pair would still compile.
      return new FragmentPrivilegeDetailBinding((LinearLayout) rootView, toolbar, component,
          textViewTitle, textViewDate, textViewJoined, rvTickets, tvDescription, tvCampaignArrow,
          tvHowCanBenefit, tvHowCanIUse, btnPrimary, btnSecondary, view);
    }
    // id is the ID of the lookup that broke out; getResourceName turns it into package:id/entry
    // text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
