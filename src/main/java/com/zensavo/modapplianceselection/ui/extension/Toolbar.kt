package com.zensavo.modapplianceselection.ui.extension

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Titles the host activity's action bar; does nothing when the fragment is detached or its activity has no
 * support action bar.
 */
internal fun Fragment.setToolbarTitle(@StringRes titleResId: Int) {
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(titleResId)
}

/**
 * Titles the host activity's action bar with [title]; does nothing when the fragment is detached or its activity
 * has no support action bar.
 */
internal fun Fragment.setToolbarTitle(title: String) {
    (activity as? AppCompatActivity)?.supportActionBar?.title = title
}
