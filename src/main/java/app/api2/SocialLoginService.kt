/*
 * Declares phone and Google sign-in calls that emit a DefaultResult of Unit, with no response
 * body.
 */
package app.api2

import app.model.DefaultResult
import kotlinx.coroutines.flow.Flow

interface SocialLoginService {
    suspend fun loginWithPhone(number: String, provider: String): Flow<DefaultResult<Unit>>

    suspend fun loginWithGoogle(
        email: String, googleId: String, name: String?
    ): Flow<DefaultResult<Unit>>

}
