/*
 * Maps the ipragaz_ticket layout, whose LinearLayout root contains a card, an icon and a title.
 * Either inflate method ends in bind, the single place where children are looked up and the
 * binding is built; callers with an existing tree call bind themselves. A binding exists this way
 * only when all three children were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/ipragaz_ticket.xml.
 */
public final class IpragazTicketBinding implements RootProvider {
  /**
   * rootView is the view that bind was called with, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView title;

  public IpragazTicketBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView ivIcon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpragazTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpragazTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching, when requested, is the
    // separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipragaz_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpragazTicketBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // card is searched first, so when it is absent the remaining lookups are skipped and its ID
      // is the one reported.
      id = R.id.ticket_card;
      MaterialCardView card = ViewLookup.findById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      AppCompatImageView ivIcon = ViewLookup.findById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      MaterialTextView title = ViewLookup.findById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast means the ticket layout must keep a LinearLayout root.
      return new IpragazTicketBinding((LinearLayout) rootView, card, ivIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
