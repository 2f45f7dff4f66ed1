package adapter

import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.ui.adapter.SliderAdapter

/**
 * The slide list under the name and argument the product page builds it by.
 */
fun SliderAdapter(onItemClickListener: (SliderModel) -> Unit) = SliderAdapter(onClickSlider = onItemClickListener)
