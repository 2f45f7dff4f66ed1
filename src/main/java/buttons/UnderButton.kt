package buttons

import android.graphics.Bitmap
import app.home.model.NotificationDetailModel

/**
 * A button drawn under a list's rows, shown when a row is swiped aside: its icon, colour and text,
 * and what a tap on it does with the row's item (items holds the list's items by position).
 */
class UnderButton(
    val items: List<NotificationDetailModel>,
    val icon: Bitmap,
    val color: Int,
    val text: String,
    val onClick: (NotificationDetailModel) -> Unit
)
