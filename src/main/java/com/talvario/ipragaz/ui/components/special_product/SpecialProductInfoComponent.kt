/*
 * A custom layout that inflates its own content view. After setTextTitle is called with a
 * fragment, it shows a detail value and opens an info dialog when the detail label is tapped.
 */
package com.talvario.ipragaz.ui.components.special_product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.showInfoDialog
import databinding.SpecialProductInfoBinding
import dialog.DialogContent

class SpecialProductInfoComponent @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val binding: SpecialProductInfoBinding

  init {
    // Inflating with this as the parent, but unattached, gives the root layout params. addView
    // then attaches it, and the binding is bound to that same root.
    val root = LayoutInflater.from(context).inflate(R.layout.special_product_info, this, false)
    addView(root)

    binding = SpecialProductInfoBinding.bind(root)
  }

  fun setTextTitle(detail: String?, binder: BaseFragment<*, *>){
    binding.pointAmount.text = detail
    binding.tvDetail.setOnSafeClickListener {
      // The dialog body is read from a string resource only when the label is tapped. The trailing
      // lambda is empty, so closing the dialog does nothing here.
      val text = context.getString(R.string.deliverytext)
      binder.showInfoDialog(
        DialogContent.Info(
          true,
          "Teslimat Noktaları",
          "Teslimat noktaları ürünün kolayca teslim alabileceğin yerlerdir.\n\nSadece marinegas tüp siparişlerine özel, seçmiş olduğun bayi ile belirlenen noktalarda buluşup siparişini teslim alabilirsin.",
          text,
        ) {

        }
      )
    }

  }

}
