/*
 * Closes the introduction view it was built with on every click, and ignores which view was
 * clicked.
 */
package app.clicklisteners;

import android.view.View;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionViewWithOutSpecialProducts;

public final class IntroClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor; if it is null, every click throws NullPointerException.
   */
  public final HomeIntroductionViewWithOutSpecialProducts introductionView;

  public IntroClickListener(HomeIntroductionViewWithOutSpecialProducts introductionView) {
    this.introductionView = introductionView;
  }

  @Override
  public final void onClick(View view) {
    HomeIntroductionViewWithOutSpecialProducts introductionView = this.introductionView;
    introductionView.closeIntroduction();
  }
}
