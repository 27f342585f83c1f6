/*
 * Maps string tags to navigation paths and starts activities from them. Each start looks the tag
 * up, rewrites that stored path's parameters, rebuilds its URI from the app scheme and host, and
 * sends a view intent limited to the caller's own package. Dictionaries must be registered before
 * any start that uses their tags. The plain and for-result starts are wrapped in flow listener
 * callbacks, while the Single variant goes through StartActivityService. The private constructor
 * is only reached through init, and getInstance fails until init has run.
 */
package com.zensavo.modnavigation.service

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.bean.GoToActivityResult
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.bean.NavigationPath
import com.zensavo.modnavigation.exceptions.NoNavigationFoundRuntimeException
import fr.o80.startactivityservice.StartActivityService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class NavigationManager private constructor(private val appScheme: String, private val appHost: String) {
    /**
     * get the [NavigationManager]'s dictionary
     */
    private val pathMap = HashMap<String, NavigationPath>()
    /**
     * Listeners are called, in list order, around launches made by startActivityByTag and
     * startActivityForResultByTag.
     */
    val flowListeners = mutableListOf<NavigationFlowListener>()

    fun addDictionary(navigationDictionary: AbsNavigationDictionary) {
        navigationDictionary.items.forEach {
            // The URI is built at registration even for a path whose tag is already taken and is
            // then dropped.
            it.buildUri(appScheme, appHost)
            // First registration wins: a later path with the same tag leaves the existing one in
            // place and is only logged.
            if(!pathMap.containsKey(it.mTag)) {
                pathMap[it.mTag] = it
            } else {
                Timber.d("NavigationPath with tag [%s] already exist in dictionary. Use replaceNavigationPath method to replace it.",
                        it.mTag)
            }
        }
    }

    /**
     * get the [NavigationPath] that is associated to this [tag] with parameter(s) if any
     *
     * @param tag Any [String] that is definied in the app [AbsNavigationDictionary]
     * @param parameters Optional: [NavigationParameter] that can be send with the [NavigationPath]
     */
    @Throws(NoNavigationFoundRuntimeException::class)
    private fun getNavigationPathByTag(tag: String?, vararg parameters: NavigationParameter) : NavigationPath? {
        // Unknown tags throw rather than return null, so the lookup below finds a value and
        // callers' !! holds for any tag that passes.
        if (!pathMap.containsKey(tag)) {
            throw NoNavigationFoundRuntimeException("No navigation found for tag [$tag]")
        }
        return pathMap[tag]?.also {
            // The stored path object itself changes, so parameters do not carry over between
            // starts. For example, a start with two parameters followed by one with none leaves
            // the path with none, and its URI is rebuilt to match.
            it.mParameters.clear()
            it.mParameters.addAll(parameters)
            it.buildUri(appScheme, appHost)
        }
    }

    /**
     * start an [Activity] and send an [Intent] based on the [NavigationPath] that is associated to this [tag] with parameter(s) if any
     */
    @Throws(NoNavigationFoundRuntimeException::class)
    fun startActivityByTag(activity: Activity, tag: String?, vararg parameters: NavigationParameter) {
        val path : NavigationPath? = getNavigationPathByTag(tag, *parameters)
        Timber.d("startActivityForResult for NavigationPath = [%s] and flags = [%s]", path.toString(), 0)
        // buildUri runs again here and its returned URI is used; !! throws NullPointerException if
        // it returns null.
        val uri = path!!.buildUri(appScheme, appHost)!!
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Restricting the intent to the app's own package keeps other apps from resolving the
            // view URI.
            setPackage(activity.packageName)
        }
        notifyNavigationListener(activity.javaClass.simpleName, uri.toString()) {
            activity.startActivity(intent)
        }
    }

    /**
     * start an [Activity] and send an [Intent] based on the [NavigationPath] that is associated to this [tag] with parameter(s) if any
     */
    @Throws(NoNavigationFoundRuntimeException::class)
    fun startActivityForResultByTag(activity: Activity, tag: String, requestCode: Int, vararg parameters: NavigationParameter) {
        val path = getNavigationPathByTag(tag, *parameters)
        Timber.d("startActivityForResult for NavigationPath = [%s] and requestCode = [%s]", path.toString(), requestCode)
        path!!.buildUri(appScheme, appHost)
        // Uses the URI that buildUri just stored on the path rather than the call's return value.
        val uri = path.mUri
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage(activity.packageName)
        }
        notifyNavigationListener(activity.javaClass.simpleName, uri.toString()) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    fun startActivityForResultSingle(activity: Activity, tag: String, requestCode: Int, vararg parameters: NavigationParameter): Single<GoToActivityResult> {
        val path = getNavigationPathByTag(tag, *parameters)
        Timber.d("startActivityForResult for NavigationPath = [%s] and requestCode = [%s]", path.toString(), requestCode)
        path!!.buildUri(appScheme, appHost)
        val uri = path.mUri
        // The cast throws ClassCastException when the activity is not an AppCompatActivity. Unlike
        // the other two starts, no flow listener is notified here.
        val service = StartActivityService(activity as AppCompatActivity)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage(activity.packageName)
        }
        // Only the first result is kept, delivered on the main thread
        return service.startActivityForResult(intent, requestCode)
            .observeOn(AndroidSchedulers.mainThread())
            .map { GoToActivityResult(it.requestCode, it.resultCode, it.data) }
    }

    private fun notifyNavigationListener(originName: String, destination: String, confirmFlow: () -> Unit) {
        flowListeners.forEach {
            it.onFlowStarted(originName, destination)
        }
        // If the launch throws, the exception propagates from here and no onFlowEnded call is
        // made.
        confirmFlow()
        flowListeners.forEach {
            it.onFlowEnded(originName, destination)
        }
    }

    companion object {
        private var instance: NavigationManager? = null

        @Synchronized
        fun init(appScheme: String, appHost: String) {
            // Only the first init creates the instance; later calls with another scheme or host
            // are ignored.
            if (instance == null) {
                instance = NavigationManager(appScheme, appHost)
            }
        }

        fun getInstance(): NavigationManager {
            // Throws IllegalArgumentException when init has not run yet.
            return instance ?: throw IllegalArgumentException("Impossible to get the instance. This class must be initialized before")
        }
    }
}
