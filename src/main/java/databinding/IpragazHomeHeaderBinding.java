/*
 * Binds the ipragaz_home_header layout, a LinearLayout holding an address text and three image
 * buttons. inflate builds the tree and passes its root to bind, and bind can also wrap a tree that
 * was inflated elsewhere. bind finds the four children in order and calls the constructor only
 * when all are present. Otherwise it turns the last ID it tried into its resource name and throws
 * a NullPointerException.
 */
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
 * Binding for layout/ipragaz_home_header.xml.
 */
public final class IpragazHomeHeaderBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final AppCompatImageView ordersButton;

  @NonNull
  public final AppCompatImageView notificationButton;

  @NonNull
  public final AppCompatImageView basketButton;

  public IpragazHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView address,
      @NonNull AppCompatImageView ordersButton, @NonNull AppCompatImageView notificationButton,
      @NonNull AppCompatImageView basketButton) {
    this.rootView = rootView;
    this.address = address;
    this.ordersButton = ordersButton;
    this.notificationButton = notificationButton;
    this.basketButton = basketButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpragazHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and any layout params it would get from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpragazHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipragaz_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpragazHomeHeaderBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so when a break leaves the block, id
      // still names the view that was not found.
      id = R.id.home_header_address;
      MaterialTextView address = ViewLookup.findById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.home_header_orders;
      AppCompatImageView ordersButton = ViewLookup.findById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.home_header_notification;
      AppCompatImageView notificationButton = ViewLookup.findById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.home_header_basket;
      AppCompatImageView basketButton = ViewLookup.findById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      return new IpragazHomeHeaderBinding((LinearLayout) rootView, address, ordersButton,
          notificationButton, basketButton);
    }
    // Example: with home_header_address present and home_header_orders missing, id holds
    // home_header_orders here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
