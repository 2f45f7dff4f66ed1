/*
 * Holds a user repository assigned after construction; reading it before assignment throws, as
 * with any lateinit property.
 */
package repository

import com.talvario.ipragaz.features.user.data.repository.UserCommonRepositoryImpl

/**
 * What the login screen keeps of the user: the phone number the code is sent to, stored through
 * the user repository set after construction.
 */
class LoginRepository {
    lateinit var cartManager: UserCommonRepositoryImpl
}
