/*
 * Hands the repository's user flow to the screens unchanged, adding no mapping, caching or error
 * handling of its own.
 */
package account

import app.model.User
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's profile as the screens show it, kept up to date from the user repository.
 */
class UserProfileUseCase(private val userRepository: UserRepository) {

    fun observeUser(): Flow<User> = userRepository.observeUser()
}
