/*
 * Turns contact-us API calls into ApiResult values by passing each Retrofit call and a response
 * mapper to safeCall. The first two methods switch to Dispatchers.IO and turn response items into
 * EntryModel or SubjectModel lists. The post method stays on the caller's dispatcher and returns
 * Unit. All three share one lazily created ContactApi service.
 */
package com.talvario.ipragaz.features.contactUs.data.repository

import app.contact.api.ContactApi
import app.contact.api.getContactUsMessage
import app.contact.api.postContactUs
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.ContactUsRequest
import com.talvario.ipragaz.features.user.domain.model.EntryModel
import com.talvario.ipragaz.features.user.domain.model.SubjectModel
import com.talvario.utility.callMapped as safeCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ContactUsRepository
import app.result.ApiResult
import retrofit2.Retrofit

class ContactUsRepositoryImpl(val retrofit: Retrofit) : ContactUsRepository {
    /**
     * Created once, on the first call of any method, then reused by all three.
     */
    private val contactUsServices by lazy { retrofit.create(ContactApi::class.java) }

    override suspend fun getContactUsMessage(dynamicTextRequest: DynamicTextRequest): ApiResult<List<EntryModel>> {
        return withContext(Dispatchers.IO) {
            // orEmpty turns a null entryResponse into an empty entry list.
            safeCall(
                call = { contactUsServices.getContactUsMessage(dynamicTextRequest) },
                mapper = { response -> response.entryResponse.orEmpty().map { EntryModel(keyResponse = it.keyResponse, valueResponse = it.valueResponse) } })
        }
    }

    override suspend fun getSubjects(): ApiResult<List<SubjectModel>> {
        return withContext(Dispatchers.IO) {
            // subjects has no null fallback, unlike entryResponse above.
            safeCall(
                call = { contactUsServices.getSubjects() },
                mapper = { response ->
                    response.subjects.map {
                        SubjectModel(
                            code = it.code,
                            name = it.name
                        )
                    }
                })
        }
    }

    override suspend fun postContactUs(contactUsRequest: ContactUsRequest): ApiResult<Unit> {
        // No withContext here, so the call runs on the caller's dispatcher; the empty mapper drops
        // the response body and yields Unit.
        return safeCall(
            call = { contactUsServices.postContactUs(contactUsRequest) },
            mapper = {
            })
    }

}
