/*
 * Binds a campaign card: a MaterialCardView root holding a content component, title, description,
 * end-date and type texts, and a nested RecyclerView for tickets. inflate creates the card from
 * R.layout.campaign_item and funnels into bind, so every binding obtained that way has passed the
 * same six ID checks. The public constructor skips those checks and takes its arguments as given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.content.ContentComponent;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/campaign_item.xml.
 */
public final class CampaignItemBinding implements RootProvider {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ContentComponent ivCampaign;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView endDate;

  @NonNull
  public final MaterialTextView tvType;

  /**
   * This is a nested list inside each card. No adapter or layout manager is set on it in this
   * class, so whoever fills the card must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvTickets;

  public CampaignItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ContentComponent ivCampaign, @NonNull MaterialTextView title,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView endDate,
      @NonNull MaterialTextView tvType, @NonNull RecyclerView rvTickets) {
    this.rootView = rootView;
    this.ivCampaign = ivCampaign;
    this.title = title;
    this.tvDescription = tvDescription;
    this.endDate = endDate;
    this.tvType = tvType;
    this.rvTickets = rvTickets;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_item, parent, false);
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
      // The lookup order follows the constructor's parameter order, and it decides which ID is
      // reported when several are missing. A card lacking both campaign_title and rvTickets
      // reports campaign_title.
      id = R.id.ivCampaign;
      ContentComponent ivCampaign = ViewLookup.findById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      // The field is called title but the view ID is campaign_title. Renaming either side means
      // keeping this mapping in step.
      id = R.id.campaign_title;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewLookup.findById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.endDate;
      MaterialTextView endDate = ViewLookup.findById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      MaterialTextView tvType = ViewLookup.findById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewLookup.findById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      // The inflated root must be a MaterialCardView; otherwise the cast throws ClassCastException
      // before any binding is built.
      return new CampaignItemBinding((MaterialCardView) rootView, ivCampaign, title, tvDescription,
          endDate, tvType, rvTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
