/*
 * Declares the Retrofit calls for the current user's consents: listing visible templates, fetching
 * one template, approving and deleting; each call suspends and throws on a non-2xx reply.
 */
package app.api

import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplate
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplatesResponse
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface ConsentApi {

    /**
     * The fixed query asks for full fields and visible templates only.
     */
    @f_2("occ/v2/demo-shop/users/current/consenttemplates?fields=FULL&onlyVisible=true")
    suspend fun getConsentTemplates(): ConsentTemplatesResponse

    /**
     * The id fills the path placeholder, and fields sets how much detail comes back.
     */
    @f_2("occ/v2/demo-shop/users/current/consenttemplates/{consentTemplateId}")
    suspend fun getConsentTemplate(
        @s_2("consentTemplateId") id: String,
        @t_2("fields") fields: String
    ): ConsentTemplate

    @o_2("occ/v2/demo-shop/users/current/consents")
    suspend fun approveConsent(
        @a_2 body: ApproveConsentRequest
    )

    /**
     * There is no return type, so any reply body is dropped.
     */
    @b_2("occ/v2/demo-shop/users/current/consents/{consentCode}")
    suspend fun deleteConsent(
        @s_2("consentCode") code: String
    )

}
