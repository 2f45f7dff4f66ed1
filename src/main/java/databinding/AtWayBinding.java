/*
 * Holds the at_way layout's scroll root and fourteen required children, ranging from text views
 * and buttons to a RecyclerView, a card and nested linear layouts. inflate creates the layout and
 * then calls bind, or bind takes a view that already exists. bind looks the children up in field
 * order and builds the binding only when all fourteen are found. Otherwise it throws, naming the
 * first missing child, so a caller never gets a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/at_way.xml.
 */
public final class AtWayBinding implements RootProvider {
  /**
   * The scroll view the layout inflates to. getRoot returns it, and bind casts the given view to
   * this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final MaterialTextView tvPoint;

  @NonNull
  public final MaterialTextView tvWhatIsPoint;

  @NonNull
  public final MaterialTextView tvDetail;

  @NonNull
  public final MaterialButton btnUsePoint;

  @NonNull
  public final LinearLayout llAtWayCloseStation;

  @NonNull
  public final MaterialTextView materialTextView16;

  @NonNull
  public final MaterialCardView mcvShowCloseStations;

  @NonNull
  public final MaterialButton btnShowStations;

  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialButton btnShowAll;

  /**
   * A child found by id inside the scroll root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  public AtWayBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clPoint,
      @NonNull MaterialTextView tvPoint, @NonNull MaterialTextView tvWhatIsPoint,
      @NonNull MaterialTextView tvDetail, @NonNull MaterialButton btnUsePoint,
      @NonNull LinearLayout llAtWayCloseStation, @NonNull MaterialTextView materialTextView16,
      @NonNull MaterialCardView mcvShowCloseStations, @NonNull MaterialButton btnShowStations,
      @NonNull RecyclerView rvStations, @NonNull LinearLayout llEmpty,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialButton btnShowAll,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.clPoint = clPoint;
    this.tvPoint = tvPoint;
    this.tvWhatIsPoint = tvWhatIsPoint;
    this.tvDetail = tvDetail;
    this.btnUsePoint = btnUsePoint;
    this.llAtWayCloseStation = llAtWayCloseStation;
    this.materialTextView16 = materialTextView16;
    this.mcvShowCloseStations = mcvShowCloseStations;
    this.btnShowStations = btnShowStations;
    this.rvStations = rvStations;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.btnShowAll = btnShowAll;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtWayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards lets both cases share the single bind path.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.at_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtWayBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Each one sets id first, so a break reports
      // the child that failed.
      id = R.id.clPoint;
      ConstraintLayout clPoint = ViewLookup.findById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      MaterialTextView tvPoint = ViewLookup.findById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWhatIsPoint;
      MaterialTextView tvWhatIsPoint = ViewLookup.findById(rootView, id);
      if (tvWhatIsPoint == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      MaterialTextView tvDetail = ViewLookup.findById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.btnUsePoint;
      MaterialButton btnUsePoint = ViewLookup.findById(rootView, id);
      if (btnUsePoint == null) {
        break missingId;
      }

      id = R.id.llAtWayCloseStation;
      LinearLayout llAtWayCloseStation = ViewLookup.findById(rootView, id);
      if (llAtWayCloseStation == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = ViewLookup.findById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      id = R.id.mcvShowCloseStations;
      MaterialCardView mcvShowCloseStations = ViewLookup.findById(rootView, id);
      if (mcvShowCloseStations == null) {
        break missingId;
      }

      id = R.id.btnShowStations;
      MaterialButton btnShowStations = ViewLookup.findById(rootView, id);
      if (btnShowStations == null) {
        break missingId;
      }

      // For example, if rvStations is missing, the nine earlier lookups succeed, id is left as
      // R.id.rvStations and the exception names it. The five later lookups are never tried.
      id = R.id.rvStations;
      RecyclerView rvStations = ViewLookup.findById(rootView, id);
      if (rvStations == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewLookup.findById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewLookup.findById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      MaterialButton btnShowAll = ViewLookup.findById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      // llRoot is looked up last, so its absence is reported only after the other thirteen have
      // been found.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewLookup.findById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast requires the root passed
      // to bind to be a NestedScrollView.
      return new AtWayBinding((NestedScrollView) rootView, clPoint, tvPoint, tvWhatIsPoint,
          tvDetail, btnUsePoint, llAtWayCloseStation, materialTextView16, mcvShowCloseStations,
          btnShowStations, rvStations, llEmpty, tvEmpty, btnShowAll, llRoot);
    }
    // The resource name, in package:id/entry form, makes the message point to the missing id in
    // the layout rather than to a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so bind never produces a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
