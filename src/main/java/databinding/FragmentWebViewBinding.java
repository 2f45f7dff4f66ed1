/*
 * Gives typed access to the web-view screen: a toolbar, a FrameLayout, a WebView and a filled
 * button under a root LinearLayout. inflate builds R.layout.fragment_web_view and passes it to
 * bind, which checks the four children in order before the constructor stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.toolbar.IpragazToolbar;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/fragment_web_view.xml.
 */
public final class FragmentWebViewBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.toolbar_custom rather than an ID named after the field.
   */
  @NonNull
  public final IpragazToolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  /**
   * Bound from R.id.btnContunie, spelled the same as the field.
   */
  @NonNull
  public final IpragazFillActiveButton btnContunie;

  public FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull IpragazToolbar toolbar,
      @NonNull FrameLayout container, @NonNull WebView webView,
      @NonNull IpragazFillActiveButton btnContunie) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.webView = webView;
    this.btnContunie = btnContunie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false; addView below attaches when requested, and bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Checks run toolbar, container, webView, btnContunie; with container and webView both
      // missing, the message names container.
      id = R.id.toolbar_custom;
      IpragazToolbar toolbar = ViewLookup.findById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewLookup.findById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewLookup.findById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.btnContunie;
      IpragazFillActiveButton btnContunie = ViewLookup.findById(rootView, id);
      if (btnContunie == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWebViewBinding((LinearLayout) rootView, toolbar, container, webView,
          btnContunie);
    }
    // Only reached after a break; id is the failed lookup's ID, turned into package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
