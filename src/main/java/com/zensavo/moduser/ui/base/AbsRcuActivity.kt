package com.zensavo.moduser.ui.base

import android.os.Bundle
import com.zensavo.modcore.model.UserAgent
import com.zensavo.modcore.ui.extension.applyWindowInsets
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.ui.databinding.ActivityRcuBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject

/**
 * Abstract class for RCU related activity.
 */
abstract class AbsRcuActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val userGateway: UserGateway by inject()
    protected val userApi: UserApi by inject()
    private val eventCollector: GSEventCollector by inject()
    protected val userAgent: UserAgent by inject()

    private var subscription: Disposable? = null
    private lateinit var viewBinding: ActivityRcuBinding
    /**
     * The RCU brand base URL (the pages' own address space); stays empty until the gateway emits
     * it; errors are ignored, so it keeps the last value received.
     */
    protected var pendingText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; setContentView below attaches the root view.
        viewBinding = ActivityRcuBinding.inflate(layoutInflater, null, false)
        // Emissions are moved to the main thread before pendingText is written.
        subscription = userGateway.appSettings.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {},
                onNext = {
                    pendingText = it
                }
        )

        setContentView(viewBinding.root)
        applyWindowInsets(viewBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is created only in onCreate, so it is kept until onDestroy; after that
        // no further tokens reach pendingText.
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
