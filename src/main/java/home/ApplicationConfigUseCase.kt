/*
 * Hands the settings read to a repository that is set after construction.
 */
package home

import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl

/**
 * The application's settings (tab titles and the like) as the home page and the tab host read
 * them; the view model factory sets the repository they come from.
 */
class ApplicationConfigUseCase {
    /**
     * Calling getApplicationSettings before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationRepository: ApplicationRepositoryImpl

    fun getApplicationSettings() = applicationRepository.getApplicationSettings()
}
