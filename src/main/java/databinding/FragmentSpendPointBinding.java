/*
 * Gives typed access to the spend-point screen: a toolbar, a RadioGroup, two MaterialRadioButtons,
 * two texts, two plain Views and a filled button under a root LinearLayout. Views come from
 * R.layout.fragment_spend_point through inflate, or from an existing tree through bind. bind finds
 * all nine children in a fixed order and only then calls the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_spend_point.xml.
 */
public final class FragmentSpendPointBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.toolbar_custom, not from an ID named after the field.
   */
  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared, passed and looked up before radioButton1; the fields keep the order of the lookups,
   * not of their numbers.
   */
  @NonNull
  public final MaterialRadioButton radioButton2;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final View view2;

  @NonNull
  public final MaterialRadioButton radioButton1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final View view4;

  @NonNull
  public final IpragazFillActiveButton btnUse;

  /**
   * Two MaterialRadioButton, two MaterialTextView and two View parameters sit among the others, so
   * a swapped pair still compiles; the call in bind must keep this order.
   */
  public FragmentSpendPointBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton radioButton2,
      @NonNull MaterialTextView textView1, @NonNull View view2,
      @NonNull MaterialRadioButton radioButton1, @NonNull MaterialTextView textView2,
      @NonNull View view4, @NonNull IpragazFillActiveButton btnUse) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.view2 = view2;
    this.radioButton1 = radioButton1;
    this.textView2 = textView2;
    this.view4 = view4;
    this.btnUse = btnUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpendPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so a parent only contributes layout params; addView below
    // attaches, then bind runs.
    View root = inflater.inflate(R.layout.fragment_spend_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendPointBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewLookup.findById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // radioButton2 is checked before radioButton1, so with both missing the message names
      // radioButton2.
      id = R.id.radioButton2;
      MaterialRadioButton radioButton2 = ViewLookup.findById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = ViewLookup.findById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewLookup.findById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      MaterialRadioButton radioButton1 = ViewLookup.findById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewLookup.findById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewLookup.findById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Checked last, so its name appears in the message only when the eight earlier lookups all
      // succeeded.
      id = R.id.btnUse;
      IpragazFillActiveButton btnUse = ViewLookup.findById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSpendPointBinding((LinearLayout) rootView, toolbar, radioGroup,
          radioButton2, textView1, view2, radioButton1, textView2, view4, btnUse);
    }
    // Only reached through a break; id is the first ID whose lookup returned null, in
    // package:id/entry form after getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
