package cc.branerex.robartsdk2.di.firmware

import cc.branerex.robartsdk2.di.BaseModuleInterceptor
import dagger.Module
import cc.branerex.robartsdk2.retrofit.interceptors.DownloadFirmwareAuthInterceptor
import okhttp3.Interceptor

/**
 * Provides the interceptor; the client and Retrofit builders come from BaseModuleInterceptor.
 */
@Module
class FirmwareInfoModule : BaseModuleInterceptor<Interceptor>() {
    fun provideDownloadFirmwareAuthInterceptor() = DownloadFirmwareAuthInterceptor()
}
