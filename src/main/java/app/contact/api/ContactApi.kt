/*
 * Declares the Retrofit calls for the contact feature as suspend functions: fetch the subjects,
 * post a contact request and post a message request. The two extension functions below only
 * forward to these.
 */
package app.contact.api

import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.application.data.remote.model.response.DynamicTextResponse
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.ContactUsRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.response.SubjectsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface ContactApi {

    @GET("occ/v2/example-b2c/contact/subjects")
    suspend fun getSubjects(): SubjectsResponse

    @POST("occ/v2/example-b2c/contact")
    suspend fun postContact(@Body request: ContactUsRequest): Unit


    @POST("occ/v2/example-b2c/messages")
    suspend fun postMessages(@Body messageRequest: DynamicTextRequest): DynamicTextResponse
}

// The names the contact-us repository calls them by.
internal suspend fun ContactApi.getContactUsMessage(messageRequest: DynamicTextRequest) = postMessages(messageRequest)

internal suspend fun ContactApi.postContactUs(request: ContactUsRequest) = postContact(request)
