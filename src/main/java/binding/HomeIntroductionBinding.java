/*
 * Holds the three introduction panels of the home introduction layout, each a ConstraintLayout
 * inside a FrameLayout root. inflate makes the view tree and hands it to bind, which finds the
 * panels in the order first, second, third. It builds the binding only when all three exist, and
 * otherwise throws naming the first absent one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.ipragaz.R;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/home_introduction.xml.
 */
public final class HomeIntroductionBinding implements RootProvider {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llFirst;

  @NonNull
  public final ConstraintLayout llSecond;

  @NonNull
  public final ConstraintLayout llThird;

  public HomeIntroductionBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout llFirst,
      @NonNull ConstraintLayout llSecond, @NonNull ConstraintLayout llThird) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the conditional add that follows requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIntroductionBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    // With the first panel present and the second absent, the break fires while id holds
    // introduction_second, so the third is not searched and the message names the second.
    missingId: {
      id = R.id.introduction_first;
      ConstraintLayout llFirst = ViewLookup.findById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.introduction_second;
      ConstraintLayout llSecond = ViewLookup.findById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.introduction_third;
      ConstraintLayout llThird = ViewLookup.findById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      return new HomeIntroductionBinding((FrameLayout) rootView, llFirst, llSecond, llThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
