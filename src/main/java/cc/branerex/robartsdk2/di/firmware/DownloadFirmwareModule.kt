/*
 * Dagger module with no members of its own, extending BaseModuleInterceptor typed on OkHttp's
 * Interceptor.
 */
package cc.branerex.robartsdk2.di.firmware

import cc.branerex.robartsdk2.di.BaseModuleInterceptor
import dagger.Module
import okhttp3.Interceptor

@Module
class DownloadFirmwareModule : BaseModuleInterceptor<Interceptor>() {
}
