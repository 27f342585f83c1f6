package cc.branerex.robartsdk2.di.pairing

import cc.branerex.robartsdk2.di.BaseModuleInterceptor
import dagger.Module
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import okhttp3.Interceptor

/**
 * Provides the interceptor; the client and Retrofit builders come from BaseModuleInterceptor.
 */
@Module
class IotModule : BaseModuleInterceptor<Interceptor>() {
    fun provideAuthorizationInterceptor() = AuthorizationInterceptor()
}
