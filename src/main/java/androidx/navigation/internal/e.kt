/*
 * A zero-argument lambda that uses the captured string e in the way chosen by d. Mode 0 builds a
 * NavDeepLink with e as its URI pattern, and modes 1 and 2 pass e to Asserter.DefaultImpls
 * helpers. Any other mode builds a RealmConfiguration by passing e to builder.d and registering
 * CacheRealmModule.
 */
package androidx.navigation.internal

import androidx.navigation.NavDeepLink

import com.zensavo.modrxcache.integration.data.local.CacheRealmModule

import io.realm.RealmConfiguration

import kotlin.test.Asserter

class e(@JvmField val e: String?, @JvmField val d: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (d) {
        // The !! throws NullPointerException in this mode when e is null.
        0 -> NavDeepLink.Builder()
        .setUriPattern(e!!)
        .build()
        1 -> Asserter.DefaultImpls.b(e)
        2 -> Asserter.DefaultImpls.a(e)
        else -> {
                        val builder = RealmConfiguration.Builder()
                        builder.d(e)
                        builder.e(2L)
                        builder.c(CacheRealmModule())
                        builder.f_2 = true
                        builder.b()
                    }
        }
    }
}
