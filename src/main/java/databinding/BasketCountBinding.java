package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/basket_count.xml.
 */
public final class BasketCountBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisableMinus;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final MaterialTextView tvCount;

  public BasketCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDisableMinus, @NonNull AppCompatImageView ivMinus,
      @NonNull MaterialTextView tvCount) {
    this.rootView = rootView;
    this.ivDisableMinus = ivDisableMinus;
    this.ivMinus = ivMinus;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketCountBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.ivDisableMinus;
      AppCompatImageView ivDisableMinus = ViewLookup.findById(rootView, id);
      if (ivDisableMinus == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewLookup.findById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      MaterialTextView tvCount = ViewLookup.findById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new BasketCountBinding((LinearLayout) rootView, ivDisableMinus, ivMinus, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
