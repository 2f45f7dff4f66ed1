/*
 * Reads and writes the current user row; getUser and loadUser differ only in that loadUser's
 * result may be null. The default methods route insert and update to updateUser, and derive the
 * signed-in id and the entity from the two reads.
 */
package user.db

import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user table holds one row, the current user (guest or registered).
 */
interface UserDao {
    suspend fun getUser(): UserEntity
    fun getUserFlow(): Flow<UserEntity?>
    suspend fun updateUser(user: UserEntity)
    suspend fun loadUser(): UserEntity?

    // The row is upserted whichever name the repositories save it by.
    suspend fun insert(user: UserEntity) = updateUser(user)
    suspend fun update(user: UserEntity) = updateUser(user)

    // The user module picks the repository by these.
    suspend fun getLoggedInUserId(): String? = loadUser()?.userId
    suspend fun getUserEntity(): UserEntity = getUser()
}
