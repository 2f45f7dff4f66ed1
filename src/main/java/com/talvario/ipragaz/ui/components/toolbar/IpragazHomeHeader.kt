/*
 * A home screen header that inflates its layout into itself and exposes the binding publicly;
 * setAddressLine replaces the address text.
 */
package com.talvario.ipragaz.ui.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvario.ipragaz.R
import databinding.IpragazHomeHeaderBinding

class IpragazHomeHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  val binding: IpragazHomeHeaderBinding

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.ipragaz_home_header, this, false)
    // The root is inflated unattached and then added, so it gets layout params from this view.
    addView(root)

    binding = IpragazHomeHeaderBinding.bind(root)
  }

  fun setAddressLine(address: String) {
    binding.address.text = address
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
