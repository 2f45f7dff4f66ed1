/*
 * User profile data covering contact details, type, location, plates, points and a
 * notification-read flag, where city, county, plates and point may be null.
 */
package app.model

import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType

data class User(
    val userId: String,
    val userPhoneNumber: String,
    val userFormatPhoneNumber : String,
    val userType: UserType,
    val name : String,
    val surname : String,
    val email : String ,
    val bornDate : String,
    val city : City?,
    val county : County? ,
    val plates: List<Plate>?,
    val point : Point?,
    val isReadAllNotification : Boolean
)
