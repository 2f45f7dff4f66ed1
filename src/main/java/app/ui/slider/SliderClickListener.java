/*
 * Turns a view click into a call of the stored callback with the slider captured at construction,
 * so each slide reports its own model when tapped.
 */
package app.ui.slider;

import android.view.View;

import com.talvario.ipragaz.features.home.domain.model.SliderModel;

import kotlin.jvm.functions.Function1;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderModel slider;
    public final Function1<SliderModel, ?> onClickSlider;

    public SliderClickListener(SliderModel slider, Function1<SliderModel, ?> onClickSlider) {
        this.onClickSlider = onClickSlider;
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        onClickSlider.invoke(slider);
    }

}
