/*
 * Converts a wrapped failure into a list of Error entries. I/O failures, HTTP errors without a
 * response and any other throwable each become one fallback entry, while an HTTP error body is
 * decoded as an ErrorResponse. The message getter and the three filtered getters each call
 * parseErrors afresh, so throwable must be set before they are read.
 */
package com.talvario.common

import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class CoreNetworkError : Throwable() {

    /**
     * When this is null, parseErrors takes the else branch and yields the fallback entry.
     */
    var throwable: Throwable? = null
    /**
     * This is assigned only after a successful decode, and the catch branch checks it before use.
     */
    lateinit var errors: List<Error>

    fun parseErrors(): List<Error> {
        return when (throwable) {
            is IOException -> errorList("İnternet bağlantınız yok. Lütfen bağlantıyı kontrol edeniz")
            is HttpException -> {
                val response = (throwable as HttpException).response()
                if (response == null) {
                    errorList("Bir sorun oluştu lütfen tekrar deneyiniz")
                } else {
                    try {
                        // A missing error body throws here and is handled by the catch below.
                        val body = response.errorBody()!!.string()
                        val parsed = Json.decodeFromString(ErrorResponse.serializer(), body)

                        // Messages of the form "subject|message" are split into subject and message
                        parsed.errors.mapIndexed { index, it ->
                            if (it.message?.contains("|") == true) {
                                // For example, "otp|Code expired" gives subject "otp" and message
                                // "Code expired", which otpErrors then picks up; any text after a
                                // second bar is dropped.
                                val split = (it.message ?: "").split("|")
                                parsed.errors[index].message = split[1]
                                parsed.errors[index].subject = split[0]
                            }
                        }

                        errors = parsed.errors
                        errors.toList()

                    } catch (e: Exception) {
                        // When decoding fails, this returns the list kept from an earlier
                        // successful call, if there is one.
                        if (::errors.isInitialized && errors.isNotEmpty()) errors
                        else errorList("Bir sorun oluştu lütfen tekrar deneyiniz")
                    }
                }
            }
            else -> errorList("Bir sorun oluştu lütfen tekrar deneyiniz")
        }
    }

    override val message: String
        get() {
            // Every branch of parseErrors returns at least one entry, except a successfully parsed
            // empty list, which gives an empty message.
            return parseErrors().firstOrNull()?.message ?: ""
        }


    val nonValidationErrors: ArrayList<Error> get() {
        val list = ArrayList<Error>()

        // An entry whose type is null counts as a non-validation error.
        for (error in parseErrors()) if (error.type != "ValidationError") list.add(error)

        return list
    }

    val validationErrors: ArrayList<Error> get() {
        val list = ArrayList<Error>()

        for (error in parseErrors()) if (error.type == "ValidationError") list.add(error)

        return list
    }

    val otpErrors: ArrayList<Error> get() {
        val list = ArrayList<Error>()

        // An entry that meets both conditions is added only once.
        for (error in parseErrors()) if (error.type == "SendOtpLimitError" || error.subject == "otp") list.add(
            error
        )

        return list
    }

    companion object {
        /**
         * The type "normal" places this entry in nonValidationErrors.
         */
        fun errorList(message: String): ArrayList<Error> {
            return arrayListOf(
                Error(
                    message = message,
                    reason = "",
                    subject = "",
                    subjectType = "",
                    type = "normal"
                )
            )
        }
    }
}
