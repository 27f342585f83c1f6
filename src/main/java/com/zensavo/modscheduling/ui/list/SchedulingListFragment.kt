/*
 * Shows the list of scheduling products, with an add button and item navigation. The calls follow
 * the fragment lifecycle: onCreateView inflates the binding and onViewCreated attaches the
 * long-lived adapter to the list. Then onStart asks the view model to load the page, and onResume
 * wires the add-button clicks into transform. It then subscribes on the main thread to the type
 * and add-program outputs and to the navigation relay. Type emissions go to SchedulingListStreams,
 * and both kinds of navigation go to SchedulingListNavigator.
 */
package com.zensavo.modscheduling.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modscheduling.databinding.FragmentSchedulingListBinding
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import com.zensavo.modscheduling.ui.core.SchedulingAutoDisposeFragment
import com.zensavo.modscheduling.ui.list.adapter.SchedulingListProductAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class SchedulingListFragment : SchedulingAutoDisposeFragment(),
    SchedulingListProductAdapter.OnItemClickListener {

    private var binding: FragmentSchedulingListBinding? = null
    private val viewModel: SchedulingListViewModel by viewModel()
    /**
     * The page event sent to loadPage on every start.
     */
    private val pageLoad = SchedulingPageLoad.List.list

    /**
     * Created once per fragment instance, with the fragment as item-click listener, so the same
     * adapter is reattached whenever the view is recreated.
     */
    val productAdapter = SchedulingListProductAdapter(this)
    /**
     * Directions published here are throttled and navigated by the subscription made in onResume.
     */
    val navigationRelay = PublishRelay.create<NavDirections>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchedulingListBinding.inflate(inflater, container, false)
        // Safe to force here because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val binding = binding ?: return
        val viewModel = viewModel

        val addButtonClicks = binding.addProgram.clicks()
        val output = viewModel.transform(SchedulingListViewModel.Input(addButtonClicks))

        output.typeCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeObservable()
            .subscribeObservable({ throwable ->
                Timber.e(throwable)
                // Hiding the loader keeps it from spinning after a failure. An Rx error ends this
                // stream, so no further types arrive until the next resume subscribes again.
                binding.loader.hide()
            }) { type ->
                // The products reach the adapter, or the error screens open; the list view holding
                // the adapter is set up in onViewCreated.
                SchedulingListStreams(3, binding, this).invoke(type)
            }

        output.addProgramCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeObservable()
            .subscribeObservable(Timber::e) { SchedulingListNavigator(this, 0).invoke(null) }

        // Throttled so that rapid item clicks only trigger one navigation
        navigationRelay
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeObservable()
            .subscribeObservable(Timber::e) { navigation -> SchedulingListNavigator(this, 1).invoke(navigation) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadPage(pageLoad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        binding.products.run {
            // Disabling nested scrolling lets the list scroll together with its parent.
            isNestedScrollingEnabled = false
            // Declares that content changes do not resize the list, so RecyclerView can skip
            // relayout of itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
        }
    }
}
