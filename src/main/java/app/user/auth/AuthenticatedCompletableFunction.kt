package app.user.auth

import com.zensavo.moduser.api.network.interceptor.UserResponseInterceptor
import io.reactivex.internal.operators.completable.CompletableEmpty

/**
 * The variant picks the action: 0 signs the user in again (the profile refreshed: remote logout,
 * local data cleared), any other value fetches and saves new tokens. Both branches fall back to an
 * empty Completable when the user is not authenticated.
 */
class AuthenticatedCompletableFunction(
    val interceptor: UserResponseInterceptor,
    val variant: Int
) : Function1<Boolean, Any> {

    override fun invoke(isUserAuthenticated: Boolean): Any {
        when (variant) {
            0 -> {
                if (isUserAuthenticated) {
                    return interceptor.userApi.refreshProfile()
                }
                return CompletableEmpty.INSTANCE
            }
            else -> {
                if (isUserAuthenticated) {
                    return interceptor.userApi.syncProfileData()
                }
                return CompletableEmpty.INSTANCE
            }
        }
    }
}
