/*
 * Binds the station campaign row's card to its title, detail and action texts. Inflation goes
 * through bind, which finds the three texts by id in order and throws on the first one missing, so
 * a returned binding always has all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/station_campaign_item.xml.
 */
public final class CampaignItemBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textViewDetail;

  @NonNull
  public final MaterialTextView textViewAction;

  public CampaignItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewTitle, @NonNull MaterialTextView textViewDetail,
      @NonNull MaterialTextView textViewAction) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewDetail = textViewDetail;
    this.textViewAction = textViewAction;
  }

  /**
   * Returns the card that bind was given.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. The card is added to it by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.station_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewLookup.findById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      MaterialTextView textViewDetail = ViewLookup.findById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      MaterialTextView textViewAction = ViewLookup.findById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      // The card root is cast to MaterialCardView; a layout with another root type throws
      // ClassCastException here.
      return new CampaignItemBinding((MaterialCardView) rootView, textViewTitle, textViewDetail,
          textViewAction);
    }
    // id is still the missing text's id, for example textViewAction's when only that one is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
