/*
 * Shows the user info debug state as a two-column grid of title and subtitle cells. The
 * Koin-provided view model pushes states to render, which maps each item to a GenericDebugItem and
 * passes the whole list to the adapter's setItems. The view binding lives only between
 * onCreateView and onDestroyView, while the adapter lives as long as the fragment.
 */
package com.zensavo.dralalor.debug.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugGenericRecyclerBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugEvent
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugState
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugUserIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoDebugFragment : AbsMviFragment<
    UserInfoDebugUserIntent,
    UserInfoDebugState,
    UserInfoDebugEvent,> () {

    override val viewModel by viewModel<UserInfoDebugViewModel>()
    private var viewBinding: FragmentDebugGenericRecyclerBinding? = null

    /**
     * The same adapter instance is reattached to each new RecyclerView in onViewCreated.
     */
    private val adapter = GenericDebugAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentDebugGenericRecyclerBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.rvGenericList?.also { recyclerView ->
            with(recyclerView) {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(context, 2)
                // The label is needed because inside with(recyclerView) a bare adapter means the
                // RecyclerView's own property.
                adapter = this@UserInfoDebugFragment.adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here avoids holding the destroyed view while the fragment itself
        // stays alive.
        viewBinding = null
    }

    override fun render(state: UserInfoDebugState) {
        adapter.setItems(
            state.items.map { item -> GenericDebugItem(item.title, item.subtitle) },
        )
    }

    /**
     * Events from this view model trigger no action on this page.
     */
    override fun handleEvent(event: UserInfoDebugEvent) {
    }
}
