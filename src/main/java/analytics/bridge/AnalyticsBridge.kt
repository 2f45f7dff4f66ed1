/*
 * Collects independent helpers in a companion object, next to a class that implements a_2 and n_2.
 * The class's only override ignores its Bundle and at most writes a Crashlytics debug line. The
 * helpers share no state and need no call order. They shorten a class name to 23 characters, turn
 * a KClass into a Java class or its boxed form, stretch an AnimatorSet to its longest member, and
 * map user data between UserResponse, UserEntity and UserInfo, filling nulls with defaults.
 */
package analytics.bridge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.data.entity.CityEntity
import app.data.entity.CountyEntity
import app.data.entity.UserEntity
import app.model.PlateItem
import app.model.Point
import app.model.UserInfo
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.UserResponse
import com.google.firebase.crashlytics.internal.analytics.a_2
import kotlin.reflect.KClass
import p0.n_2

class AnalyticsBridge : a_2, n_2 {

    constructor(context: Context) {
        context.applicationContext
    }

    constructor()

    /**
     * The bundle is ignored, and the message is written only when the FirebaseCrashlytics tag's
     * level allows DEBUG.
     */
    override fun b(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    companion object {
        fun logTruncatedClassName(obj: Any) {
            // A non-anonymous class uses its simple name and keeps the first 23 characters. An
            // anonymous class, whose simple name is empty, uses its full name and keeps the last
            // 23. A 30-character simple name keeps characters 0 to 22, and a 40-character
            // anonymous name keeps 17 to 39.
            var tag = if (!obj.javaClass.isAnonymousClass) {
                obj.javaClass.simpleName
            } else {
                obj.javaClass.name
            }
            if (tag.length > 23) {
                tag = if (!obj.javaClass.isAnonymousClass) {
                    tag.substring(0, 23)
                } else {
                    tag.substring(tag.length - 23, tag.length)
                }
            }
        }

        /**
         * The cast throws ClassCastException for any KClass that is not a z9.b_2.
         */
        fun toJavaClass(`this`: KClass<*>): Class<*> {
            val klass = `this` as z9.b_2
            return klass.c()
        }

        /**
         * A non-primitive class is returned unchanged. A primitive is matched by name to its boxed
         * type, so int gives java.lang.Integer and void gives java.lang.Void.
         */
        fun toPrimitiveWrapperClass(`this`: KClass<*>): Class<*> {
            val klass = `this` as z9.b_2
            val clazz: Class<*> = klass.c()
            if (!clazz.isPrimitive) {
                return clazz
            }
            return when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Integer::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> clazz
            }
        }

        fun playAfterLongestDelay(
            animatorSet: AnimatorSet,
            animators: java.util.ArrayList<Animator>
        ) {
            // The filler's length is the largest startDelay plus duration. With animators of
            // 100+200 ms and 0+500 ms, longestDelay is 500, and an empty list leaves it at 0.
            val numAnimators: Int = animators.size
            var longestDelay: Long = 0
            for (i in 0 until numAnimators) {
                val anim: Animator = animators.get(i)
                val delayAndDuration = anim.startDelay + anim.duration
                longestDelay = Math.max(longestDelay, delayAndDuration)
            }

            // Add an animator which does nothing, and takes self long as the longest delay of the others
            val delayAnimation: ValueAnimator =
                ValueAnimator.ofInt(0, 0)
            delayAnimation.setDuration(longestDelay)
            // This inserts into the caller's own list, so the list passed in grows by one and its
            // existing indexes shift up.
            animators.add(0, delayAnimation)
            animatorSet.playTogether(animators)
        }

        /**
         * Missing strings become empty, a missing type becomes GUEST and a missing
         * readAllNotification becomes true. City, county, point and plates stay null when absent.
         */
        fun toUserProfile(userData: UserEntity): UserInfo {
            val userId = userData.userId.orEmpty()
            val phoneNumber = userData.userPhoneNumber.orEmpty()
            val formatNumber = userData.userFormatPhoneNumber.orEmpty()
            val type = userData.userType ?: UserType.GUEST
            val name = userData.name.orEmpty()
            val surname = userData.surname.orEmpty()
            val email = userData.email.orEmpty()
            val date = userData.bornDate.orEmpty()
            val city = userData.city?.let {
                City(it.cityId, it.cityName.orEmpty())
            }
            val county = userData.county?.let {
                County(it.countyId, it.countyName)
            }
            val point = userData.point?.let {
                Point(it.formattedValue, it.totalEarnMoney, it.totalEarnPoint)
            }
            val plates = userData.plates?.map {
                PlateItem(it.plate, it.deletable.toBoolean())
            }
            return UserInfo(
                userId = userId,
                userPhoneNumber = phoneNumber,
                userFormatNumber = formatNumber,
                userType = type,
                name = name,
                surname = surname,
                email = email,
                date = date,
                city = city,
                county = county,
                point = point,
                plates = plates as ArrayList<PlateItem>?,
                readAllNotification = userData.readAllNotification ?: true,
            )
        }
        /**
         * City and county are always built, with empty id and name when the response lacks them.
         * userType is REGISTERED whatever the response holds.
         */
        fun toUserData(entity: UserResponse, readAlNotification : Boolean): UserEntity {
            return UserEntity(
                userId = entity.uid,
                userPhoneNumber = entity.uid,
                bornDate = entity.birthDate,
                email = entity.email,
                name = entity.firstName,
                userType = UserType.REGISTERED,
                surname = entity.lastName,
                city = CityEntity(
                    cityId = entity.city?.isocode.orEmpty(),
                    cityName = entity.city?.name.orEmpty()
                ),
                county = CountyEntity(
                    countyId = entity.county?.isocode.orEmpty(),
                    countyName = entity.county?.name.orEmpty()
                ),
                readAllNotification = readAlNotification,
            )
        }
    }
}
