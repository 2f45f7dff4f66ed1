/*
 * Exposes an ApplicationRepositoryImpl only through its ApplicationRepository interface type.
 */
package app.repository

import app.domain.ApplicationRepository
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl

class ApplicationRepositoryHolder(
    repository: ApplicationRepositoryImpl
    ) {
    val repository: ApplicationRepository = repository
}
