/*
 * Holds typed references to the agreement dialog's list and its decline and approve texts, found
 * once in bind. Both inflate overloads end in bind, which fails fast when any of the three
 * children is absent, so the fields are never null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/agreement_dialog.xml.
 */
public final class AgreementDialogBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvDecline;

  @NonNull
  public final MaterialTextView tvApprove;

  public AgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView tvDecline, @NonNull MaterialTextView tvApprove) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDecline = tvDecline;
    this.tvApprove = tvApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewLookup.findById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      MaterialTextView tvDecline = ViewLookup.findById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      MaterialTextView tvApprove = ViewLookup.findById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new AgreementDialogBinding((LinearLayout) rootView, recyclerView, tvDecline,
          tvApprove);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
