/*
 * A labelled switch row whose title and description come from XML attributes at inflation, and
 * which the setters can replace later. Taps on the inner switch are passed to the callback with
 * the switch's checked state.
 */
package com.talvario.ipragaz.ui.components.switchbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.di.ThemeAttributes
import com.talvario.ipragaz.R
import app.ui.binding.SwitchButtonBinding

class SwitchButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  val binding: SwitchButtonBinding

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.switch_button, this, false)
    addView(root)

    binding = SwitchButtonBinding.bind(root)

    val typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.spacingAttrs)
    // Index 1 of ThemeAttributes.spacingAttrs fills the title and index 0 fills the description. A
    // missing attribute gives null, so that text stays empty.
    binding.tvTitle.text = typedArray.getString(1)
    binding.tvDescription.text = typedArray.getString(0)
  }

  fun setTextTitle(title: String) {
    binding.tvTitle.text = title
  }

  fun setTextDescription(description: String) {
    binding.tvDescription.text = description
  }

  fun setOnCheckedChangeListener(onClickButton: (Boolean) -> Unit) {
    binding.switchCompat.setOnClickListener {
      onClickButton(binding.switchCompat.isChecked)
    }
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
