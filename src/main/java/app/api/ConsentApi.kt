package app.api

import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplate
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplatesResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints for reading consent templates and granting or withdrawing consent for the current
 * user.
 */
interface ConsentApi {

    /**
     * The fields and onlyVisible query values are fixed in the path, so callers cannot change
     * them.
     */
    @GET("occ/v2/demo-shop/users/current/consenttemplates?fields=FULL&onlyVisible=true")
    suspend fun getConsentTemplates(): ConsentTemplatesResponse

    @GET("occ/v2/demo-shop/users/current/consenttemplates/{consentTemplateId}")
    suspend fun getConsentTemplate(
        @Path("consentTemplateId") id: String,
        @Query("fields") fields: String
    ): ConsentTemplate

    @POST("occ/v2/demo-shop/users/current/consents")
    suspend fun approveConsent(
        @Body body: ApproveConsentRequest
    )

    /**
     * The code in the path identifies a granted consent, not a template id.
     */
    @DELETE("occ/v2/demo-shop/users/current/consents/{consentCode}")
    suspend fun deleteConsent(
        @Path("consentCode") code: String
    )

}
