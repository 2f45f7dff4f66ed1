/*
 * Binds the content layout: a root LinearLayout with two LinearLayouts, a StyledPlayerView, a
 * ZoomageView and a plain AppCompatImageView, all found by ID. Nothing here chooses between the
 * player and the images. Any switching of visibility, or feeding of media into them, is left to
 * the code holding the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jsibbold.zoomage.ZoomageView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/content_component.xml.
 */
public final class ContentComponentBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout exoPlayerLL;

  /**
   * bind attaches no player to this view; playback needs one set on it elsewhere.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LinearLayout ivLL;

  @NonNull
  public final ZoomageView ivZoom;

  @NonNull
  public final AppCompatImageView ivNormal;

  public ContentComponentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exoPlayerLL,
      @NonNull StyledPlayerView playerView, @NonNull LinearLayout ivLL, @NonNull ZoomageView ivZoom,
      @NonNull AppCompatImageView ivNormal) {
    this.rootView = rootView;
    this.exoPlayerLL = exoPlayerLL;
    this.playerView = playerView;
    this.ivLL = ivLL;
    this.ivZoom = ivZoom;
    this.ivNormal = ivNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentComponentBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // The lookups use content_* IDs while the fields use other names (exoPlayerLL, ivLL, ivZoom,
      // ivNormal). This block is the only place that ties each ID to its field.
      id = R.id.content_player_container;
      LinearLayout exoPlayerLL = ViewLookup.findById(rootView, id);
      if (exoPlayerLL == null) {
        break missingId;
      }

      id = R.id.content_player;
      StyledPlayerView playerView = ViewLookup.findById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.content_image_container;
      LinearLayout ivLL = ViewLookup.findById(rootView, id);
      if (ivLL == null) {
        break missingId;
      }

      id = R.id.content_image_zoom;
      ZoomageView ivZoom = ViewLookup.findById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.content_image;
      AppCompatImageView ivNormal = ViewLookup.findById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order: exoPlayerLL, playerView, ivLL, ivZoom,
      // ivNormal. The two LinearLayouts sit side by side, so swapping them would still compile.
      return new ContentComponentBinding((LinearLayout) rootView, exoPlayerLL, playerView, ivLL,
          ivZoom, ivNormal);
    }
    // This is reached only through a break, when id names the first absent view. For example, it
    // names content_image_zoom if both containers and the player were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
