/*
 * Pairs a page title with the fragment class that renders it.
 */
package com.zensavo.dralalor.debug.data.bean

import androidx.fragment.app.Fragment

class DebugPage(val title: String, val contentFragment: Class<out Fragment>)
