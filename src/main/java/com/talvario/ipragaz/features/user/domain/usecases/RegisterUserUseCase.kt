/*
 * Wraps user registration in a cold flow. Each collection calls repository.registerUser once with
 * the request and emits its result. Nothing catches failures here, so they reach the collector.
 */
package com.talvario.ipragaz.features.user.domain.usecases

import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import kotlinx.coroutines.flow.flow
import com.talvario.ipragaz.features.user.data.repository.UserRepository

class RegisterUserUseCase(
    applicationRepository: ApplicationRepositoryImpl,
    private val repository: UserRepository
) {
    fun register(requestModel: RegisterRequest) = flow {
        emit(repository.registerUser(requestModel))
    }
}
