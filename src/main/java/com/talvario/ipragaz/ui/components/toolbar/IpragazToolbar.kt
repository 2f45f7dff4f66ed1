/*
 * A toolbar configured from XML attributes at inflation: it picks a toolbar type, an optional left
 * icon and a title. Callers can later change the title texts, the left button and a right icon
 * with its click handler. The typed array is read once in init and recycled after the title is
 * resolved.
 */
package com.talvario.ipragaz.ui.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.di.ThemeAttributes
import com.talvario.ipragaz.R
import databinding.IpragazToolbarBinding

class IpragazToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val binding: IpragazToolbarBinding

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.ipragaz_toolbar, this, false)
    addView(root)

    binding = IpragazToolbarBinding.bind(root)
    val typedArray = context.obtainStyledAttributes(
      attrs,
      ThemeAttributes.elevationAttrs
    )
    // Index 4 picks the IpragazToolbarType by ordinal and defaults to 1, which is ICON_TITLE. A
    // value outside 0 to 2 would throw when indexing entries.
    val index = typedArray.getInt(4, 1)
    val toolbarType = IpragazToolbarType.entries.toTypedArray()[index]
    val iconRes = typedArray.getResourceId(0, R.drawable.arrow_back_24px)
    // Only ICON_TITLE applies the icon from index 0, falling back to arrow_back_24px. Other types
    // keep whatever icon the layout defines.
    if( toolbarType == IpragazToolbarType.ICON_TITLE) {
      binding.ivLeftIcon.setImageDrawable(
        ContextCompat.getDrawable(context, iconRes)
      )
    }

    // The title resource comes from index 3 and defaults to app_name.
    @StringRes val titleResId = typedArray.getResourceId(3, R.string.app_name)
    binding.title.text = typedArray.resources.getString(titleResId)
    typedArray.recycle()
  }

  fun setShowLeftButton(show: Boolean) {
    if (show) {
      binding.ivLeftIcon.visibility = View.VISIBLE
    } else {
      binding.ivLeftIcon.visibility = View.GONE
    }
  }

  fun getToolbarLeftButton() = binding.ivLeftIcon

  fun setLeftButtonIcon(@DrawableRes icon: Int) {
    binding.ivLeftIcon.setImageResource(icon)
  }

  fun setSmallTitleText(title: String) {
    binding.smallTitle.text = title
  }

  fun setRightIcon(icon: Int) {
   binding.rightIcon.setImageDrawable(
     ContextCompat.getDrawable(context, icon)
   )
  }

  fun setRightClickListener(onClick: () -> Unit) {
    binding.rightIcon.setOnClickListener { onClick() }
  }

  fun setTitleText(titleText: String) {
    binding.title.text = titleText
  }

  companion object {
    const val DEFAULT_STATE = 0
  }

  enum class IpragazToolbarType {
    TITLE, ICON_TITLE, RIGHT_ICON
  }

  /**
   * The right icon with what a tap on it does, e.g. a close button.
   */
  fun setRightIcon(icon: Int, onClick: () -> Unit) {
    // Sets the drawable first, then replaces any listener set earlier on the right icon.
    setRightIcon(icon)
    setRightClickListener(onClick)
  }
}
