package com.zensavo.dralalor.favorite.favoriteslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.aspitefal.R

/**
 * Hosts the favorites list, opened from the home favorites block, the settings and the remote.
 */
class FavoritesListActivity : AbsRobotStatusChangedActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoritesListActivity::class.java))
        }
    }

    override fun isUpEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites_list)
        setActionBarTitle(getString(R.string.favorite_list_title))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, FavoritesListFragment())
                .commit()
        }
    }
}
