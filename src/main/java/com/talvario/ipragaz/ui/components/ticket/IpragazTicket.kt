/*
 * A card view that renders a Ticket: an optional icon, a title, and optional background and text
 * colors that the model supplies as strings.
 */
package com.talvario.ipragaz.ui.components.ticket

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.Ticket
import com.talvario.utility.loadImageWithCache as loadImage
import databinding.IpragazTicketBinding

class IpragazTicket @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val binding: IpragazTicketBinding

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.ipragaz_ticket, this, false)
    addView(root)
    binding = IpragazTicketBinding.bind(root)
  }

  fun setData(ticket: Ticket) {
    // A null or empty icon path hides the icon view. A non-empty path goes to the cached image
    // loader, which fills the view.
    if (ticket.iconPath.isNullOrEmpty()) {
      binding.ivIcon.visibility = View.GONE
    } else {
      loadImage(ticket.iconPath, binding.ivIcon)
    }
    binding.title.text = ticket.title

    /**
     *  Arka plan rengini güncelle
     */
    if ((ticket.backgroundColor ?: "").isNotEmpty()) {
      @Suppress("TooGenericExceptionCaught")
      try {
        binding.card.setBackgroundColor(
          Color.parseColor(ticket.backgroundColor ?: "")
        )
      } catch (e: Exception) {
      }
    }

    /**
     *  Metin rengini güncelle
     */
    if ((ticket.textColor ?: "").isNotEmpty()) {
      // Like the background, a malformed text color such as "red1" is ignored.
      @Suppress("TooGenericExceptionCaught")
      try {
        binding.title.setTextColor(
          Color.parseColor(ticket.textColor ?: "")
        )
      } catch (e: Exception) {
      }
    }
  }
}
