/*
 * Shows a no-internet screen that watches connectivity while the fragment is started and leaves
 * once the connection returns. On start it asks the view model's receiver to monitor connectivity,
 * wraps the result in the view model's Output, and subscribes on the main thread through
 * AutoDispose so the subscription ends with the lifecycle. Completion triggers back navigation;
 * errors are only logged.
 */
package com.zensavo.modscheduling.ui.error.nointernet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zensavo.modcore.ui.extension.subscribeCompletable
import com.zensavo.modscheduling.databinding.FragmentSchedulingErrorNoInternetBinding
import com.zensavo.modscheduling.ui.core.SchedulingAutoDisposeFragment
import com.uber.autodispose.AutoDispose

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class SchedulingErrorNoInternetFragment : SchedulingAutoDisposeFragment() {

    private val viewModel: SchedulingErrorNoInternetViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSchedulingErrorNoInternetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        SchedulingErrorNoInternetViewModel.Output(
            viewModel.internetConnectivityReceiver.monitorConnectivity(
                intervalSeconds = 2,
                timeoutSeconds = Long.MAX_VALUE
            )
        ).listenToInternetStatusCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(scopeProvider))
            .subscribeCompletable(
                onError = { Timber.e(it) },
                onComplete = {
                    requireActivity().onBackPressed()
                }
            )

    }

}
