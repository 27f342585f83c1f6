/*
 * Implements an RxJava BiFunction that, for the kind fixed at construction, builds a Retrofit API
 * interface from a base url and an OkHttpClient. For other kinds it passes both arguments to the
 * object held in source and casts the result. The runtime type of source must match the cast in
 * the chosen branch; a mismatch, or arguments of the wrong types, throws ClassCastException when
 * apply runs, not at construction. Kinds 0, 1, 2 and 7, plus the fallback branch, use one recipe:
 * base url, client, an RxJava2 call adapter bound to a scheduler, and a Gson converter. Every
 * result is returned as Any, so callers cast it again.
 */
package retrofitfactory

import androidx.compose.material3.internal.n
import com.google.gson.Gson
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRetrofitInterface
import com.zensavo.mod_android_sav.api.RetrofitSavInterface
import com.zensavo.mod_android_sav.api.remote.SavRemoteDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.retrofit.ConfigurationRetrofitInterface
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modiotseb.pairing.ble.BleResult
import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRemoteDataSourceImpl
import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRetrofitInterface
import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRemoteDataSourceImpl
import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRetrofitInterface
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSourceImpl
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRetrofitInterface
import com.zensavo.moduser.api.user.BrandUrlSelector
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpProfileFormDataApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.SfdcApiRetrofitInterface
import com.zensavo.moduser.ui.information.model.DcpLinkUrl
import functiondispatch.Function2Dispatch
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import userretrofit.UserRetrofitFunction2Dispatch

/**
 * Builds a Retrofit interface from a url and a client, or forwards both arguments
 * to another two-argument function, depending on [kind].
 */
class RetrofitServiceFactory(
    val source: Any,
    val kind:Int
): BiFunction<Any, Any, Any> {
    /**
     * first and second are typed Any so that one class can serve many call sites, and their
     * meaning depends on kind.
     */
    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            0 -> {
                // In the Retrofit branches, first is the base url and second is the client.
                // Retrofit's baseUrl throws IllegalArgumentException for a url it cannot parse or
                // one whose path does not end in a slash.
                val url = first as String
                val client = second as OkHttpClient
                // The Gson comes from the data source, so request and response bodies use the same
                // Gson setup as that data source.
                val gson = (source as MeasureRemoteDataSourceImpl).gson
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                // With createWithScheduler, calls made through the created interface are
                // subscribed on this scheduler by default, so callers need not add subscribeOn.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.client(client)
                builder.build().create(MeasureRetrofitInterface::class.java)
            }
            1 -> {
                val url = first as String
                val client = second as OkHttpClient
                // This follows the same recipe as kind 0, but the Gson and the interface belong to
                // the member data source.
                val gson = (source as MemberRemoteDataSourceImpl).gson
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.client(client)
                builder.build().create(MemberRetrofitInterface::class.java)
            }
            2 -> {
                val url = first as String
                val client = second as OkHttpClient
                // This follows the same recipe as kind 0, but the Gson and the interface belong to
                // the product data source.
                val gson = (source as ProductRemoteDataSourceImpl).gson
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.client(client)
                builder.build().create(ProductRetrofitInterface::class.java)
            }
            // Kinds 3 to 5 share one dispatcher type, and only the result cast tells them apart. A
            // dispatcher that returns a different interface fails here with ClassCastException.
            3 -> (source as UserRetrofitFunction2Dispatch).invoke(first, second) as SfdcApiRetrofitInterface
            4 -> (source as UserRetrofitFunction2Dispatch).invoke(first, second) as DcpApiRetrofitInterface
            5 -> (source as UserRetrofitFunction2Dispatch).invoke(first, second) as DcpProfileFormDataApiRetrofitInterface
            // Kinds 6 and 8 to 10 pass both arguments unchanged to a generic Function2Dispatch.
            6 -> (source as Function2Dispatch).invoke(first, second) as DcpLinkUrl
            7  -> {
                val url = first as String
                val client = second as OkHttpClient
                val impl = source as ConfigurationRemoteDataSourceImpl
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                // Setting the client before the adapters has no effect on the result, because
                // build reads all settings at once.
                builder.client(client)
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                builder.addConverterFactory(GsonConverterFactory.create(impl.gson))
                val retrofit = builder.build()
                retrofit.create(ConfigurationRetrofitInterface::class.java)
            }
            8 ->   (source as Function2Dispatch).invoke(first, second) as AlexaLinkingRetrofitInterface
            9 ->  (source as Function2Dispatch).invoke(first, second) as AuthenticationTokens
            10 ->  (source as Function2Dispatch).invoke(first, second) as MaintenanceDetailViewModel.MaintenanceDetailActionResult.FetchAllData.Succeed
            // first is cast before the call, so a wrong argument type fails before source is
            // invoked.
            11 ->  (source as n).invoke(first as PixelizedGlobalMap, second) as PixelizedGlobalMap
            // Generics are erased at runtime, so casting to List<*> only checks that the result is
            // some List. For example, a List of Strings passes even if the caller expects other
            // elements.
            12 ->  (source as RobotControlFunction2Dispatch).invoke(first, second) as List<*>
            13  ->  (source as RobotControlFunction2Dispatch).invoke(first as Pair<*, *>, second) as Pair<*, *>
            14 ->  (source as RobotControlFunction2Dispatch).invoke(first, second) as SubscribeStatusTopicResponse
            15 ->  (source as RobotControlFunction2Dispatch).invoke(first, second) as BleResult
            16 -> (source as RobotControlFunction2Dispatch).invoke(first as List<*>, second) as List<*>
            // The result must be a String, so a null from the selector throws NullPointerException
            // on the non-null cast.
            17 -> (source as BrandUrlSelector).invoke(first, second) as String
            // Kinds 18 and 19 run the same code, so any difference between them comes from the
            // dispatcher held in source.
            18 -> (source as RobotControlFunction2Dispatch).invoke(first, second) as Boolean
            19 -> (source as RobotControlFunction2Dispatch).invoke(first, second) as Boolean
            else -> {
                // This branch handles every kind above 19 and every negative kind.
                val url = first as String
                val client = second as OkHttpClient
                // The result of this cast is discarded. It only checks the type of source, so a
                // wrong source fails before any Retrofit work starts.
                source as SavRemoteDataSourceImpl
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.client(client)
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                // A fresh default Gson is used here, so no custom Gson setup from the data source
                // applies to this interface.
                builder.addConverterFactory(GsonConverterFactory.create(Gson()))
                val retrofit = builder.build()
                retrofit.create(RetrofitSavInterface::class.java)
            }
        }
    }
}
