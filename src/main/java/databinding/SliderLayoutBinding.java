/*
 * Inflates or wraps the slider layout, a LinearLayout with a ContentComponent, a count text and a
 * RecyclerView, and keeps those views as final fields. inflate routes through bind, which checks
 * the three children in order. bind builds the binding only when each is found, so users of the
 * binding never see a null view.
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
import com.talvario.ipragaz.ui.components.content.ContentComponent;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/slider_layout.xml.
 */
public final class SliderLayoutBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentComponent ivSlider;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final RecyclerView rvTicket;

  public SliderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ContentComponent ivSlider,
      @NonNull MaterialTextView tvCount, @NonNull RecyclerView rvTicket) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
    this.tvCount = tvCount;
    this.rvTicket = rvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching happens by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.ivSlider;
      ContentComponent ivSlider = ViewLookup.findById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.tvCount;
      MaterialTextView tvCount = ViewLookup.findById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rvTicket;
      RecyclerView rvTicket = ViewLookup.findById(rootView, id);
      if (rvTicket == null) {
        break missingId;
      }

      // Example: with ivSlider and tvCount present but rvTicket missing, the block breaks holding
      // R.id.rvTicket and its name goes into the message. The root must be a LinearLayout for the
      // cast.
      return new SliderLayoutBinding((LinearLayout) rootView, ivSlider, tvCount, rvTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
