/*
 * Holds an ApplicationRepositoryImpl, typed for callers as ApplicationRepository only.
 */
package app.repository

import app.domain.ApplicationRepository
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl

class ApplicationRepositoryWrapper(
    repository: ApplicationRepositoryImpl
) {
    val repository: ApplicationRepository = repository
}
