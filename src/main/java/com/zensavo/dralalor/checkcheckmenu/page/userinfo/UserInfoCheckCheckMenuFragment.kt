/*
 * Shows the user info menu state as a two-column grid. The Koin-provided view model supplies
 * states, and render turns each item's title and subtitle into a generic menu item for one adapter
 * kept for the fragment's whole lifetime. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated attaches the adapter once the binding is set. Events carry
 * nothing and are ignored.
 */
package com.zensavo.dralalor.checkcheckmenu.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuUserIntent
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuGenericRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoCheckCheckMenuFragment :
    AbsMviFragment<UserInfoCheckCheckMenuUserIntent, UserInfoCheckCheckMenuState, UserInfoCheckCheckMenuEvent>() {
    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView so the
     * fragment does not hold a destroyed view hierarchy.
     */
    private var binding: FragmentCheckCheckMenuGenericRecyclerBinding? = null

    override val viewModel: UserInfoCheckCheckMenuViewModel by viewModel()

    private val adapter: GenericCheckCheckMenuAdapter = GenericCheckCheckMenuAdapter()

    override fun handleEvent(event: UserInfoCheckCheckMenuEvent) {
        // No special event
    }

    override fun render(state: UserInfoCheckCheckMenuState) {
        adapter.setItems(state.items.map { item ->
            GenericCheckCheckMenuItem(
                item.title,
                item.subtitle,
                null
            )
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCheckCheckMenuGenericRecyclerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it first stops it keeping a reference to the
        // old RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            // Two spans per row, so five items lay out as three rows, with the last row holding
            // one item.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@UserInfoCheckCheckMenuFragment.adapter
        }
    }
}
