/*
 * The contact form's data: the message text fetched through a dynamic text request, the subjects a
 * user can pick, and posting the filled form, which answers with no content.
 */
package repository

import app.result.ApiResult
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.ContactUsRequest
import com.talvario.ipragaz.features.user.domain.model.EntryModel
import com.talvario.ipragaz.features.user.domain.model.SubjectModel

interface ContactUsRepository {
    suspend fun getContactUsMessage(dynamicTextRequest: DynamicTextRequest): ApiResult<List<EntryModel>>

    suspend fun getSubjects(): ApiResult<List<SubjectModel>>

    suspend fun postContactUs(contactUsRequest: ContactUsRequest): ApiResult<Unit>
}
