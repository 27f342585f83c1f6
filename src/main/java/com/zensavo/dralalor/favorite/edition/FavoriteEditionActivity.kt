/*
 * Hosts the favorite edit-or-create screen. start packs a favorite id into an intent, and onCreate
 * reads it back, using "-1" when it is absent. The id is passed to a FavoriteEditionFragment
 * placed in the container. Favorite.isValidId on the id then selects the action bar titles and
 * tracking labels.
 */
package com.zensavo.dralalor.favorite.edition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.databinding.ActivityFavoriteEditionBinding
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setupAsRootView

@StabilityInferred(parameters = 0)
class FavoriteEditionActivity : AbsRobotStatusChangedActivity() {

    companion object {
        /**
         * Stringified as "-1" when the extra is missing; whether that counts as creation is left
         * to Favorite.isValidId.
         */
        private const val DEFAULT_VALUE = -1

        /**
         * The extra key written here must match the one onCreate reads.
         */
        fun start(context: Context, favoriteId: String) {
            Intent(context, FavoriteEditionActivity::class.java).apply {
                putExtra("argument_favorite_to_edit", favoriteId)
            }.run {
                context.startActivity(this)
            }
        }
    }

    private lateinit var viewBinding: ActivityFavoriteEditionBinding
    private lateinit var favoriteIdToEdit: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFavoriteEditionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.setupAsRootView()
        // The elvis fallback covers a null intent or extras; getString's default covers a missing
        // or null value.
        favoriteIdToEdit = intent?.extras?.getString(
            "argument_favorite_to_edit",
            DEFAULT_VALUE.toString()
        ) ?: DEFAULT_VALUE.toString()

        // The fragment receives the id under its own argument key, distinct from the intent extra
        // key.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_fragment_container,
                FavoriteEditionFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "argument_selected_favorite_id",
                            favoriteIdToEdit
                        )
                    }
                },
                null
            )
            commit()
        }

        // Tracking name and level depend on whether it's an edition or a creation
        if (Favorite.isValidId(favoriteIdToEdit)) {
            // A valid id shows the list title plus the edit title; otherwise only the create title
            // is set.
            setActionBarTitles(
                getString(R.string.favorite_list_title),
                getString(R.string.favorite_edit_title)
            )
            elementType = "favorite_edit"
            sectionLabel = "FAVORITE"
        } else {
            setActionBarTitle(getString(R.string.favorite_create_title))
            elementType = "favorite_create"
            sectionLabel = "FAVORITE"
        }
    }

    fun isRobotStatusEnabled() = true
}
