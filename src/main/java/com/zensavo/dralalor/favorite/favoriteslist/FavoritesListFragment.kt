package com.zensavo.dralalor.favorite.favoriteslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.adapter.list.settings.SectionedListAdapter
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.favorite.edition.FavoriteEditionActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favorites by map; a favorite opens its edition, the add button the creation of a new one.
 */
class FavoritesListFragment : Fragment(R.layout.fragment_favorites_list),
    ClickableViewHolder.OnItemClickListener, SectionedListAdapter.OnCreateViewHolderInterface {

    private val viewModel: FavoritesListViewModel by viewModel()
    private val adapter = SectionedListAdapter(this).also { it.itemClickListener = this }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_favorites_list)
        val emptyView = view.findViewById<View>(R.id.tv_favorites_list_empty)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.btn_add_favorite).setOnClickListener {
            FavoriteEditionActivity.start(it.context, "-1")
        }
        viewModel.favoritesSections.observe(viewLifecycleOwner) { sections ->
            adapter.items = sections
            adapter.notifyDataSetChanged()
        }
        viewModel.hasFavorites.observe(viewLifecycleOwner) { recyclerView.isVisible = it }
        viewModel.showEmptyState.observe(viewLifecycleOwner) { emptyView.isVisible = it }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFavorites()
    }

    override fun getSpecificViewHolder(parent: ViewGroup): ClickableViewHolder =
        FavoriteItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_list, parent, false))

    override fun onItemClick(item: Any?) {
        (item as? FavoritesItemList)?.let { favorite ->
            FavoriteEditionActivity.start(requireContext(), favorite.id)
        }
    }
}
