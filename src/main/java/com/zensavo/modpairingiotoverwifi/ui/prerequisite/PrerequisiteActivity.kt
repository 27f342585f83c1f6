/*
 * Shows a screen listing prerequisite texts beside an image by hosting a PrerequisiteFragment
 * built from intent extras. Callers go through start, which packs the image resource id and the
 * text list into extras under the companion keys. onCreate reads them back, falling back to 0 and
 * an empty list. Before creation, the base context is wrapped with the language and region from
 * the locale service.
 */
package com.zensavo.modpairingiotoverwifi.ui.prerequisite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zensavo.modcore.extension.wrap
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.databinding.ActivityPrerequisiteBinding
import org.koin.android.ext.android.inject

internal class PrerequisiteActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityPrerequisiteBinding

    private val localeService: GSLocaleService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPrerequisiteBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setTitle(R.string.pairingiot_overwifi_prerequisite_title)
        // The list travels as a CharSequence array because putExtra takes arrays, not lists; a
        // missing extra ends up as an empty list.
        val prerequisitesArray: Array<CharSequence>? =
            intent?.extras?.getCharSequenceArray(EXTRA_PREREQUISITES)
        val prerequisites: List<CharSequence> = prerequisitesArray?.toList() ?: listOf()
        // getInt already returns 0 for an absent key, so the fallback only matters when the intent
        // or its extras bundle is null.
        val imageResId: Int = intent?.extras?.getInt(EXTRA_IMAGE_RES_ID) ?: INVALID_DRAWABLE_RES_ID

        val fragmentManager = supportFragmentManager
        // After a configuration change the fragment manager restores the previous fragment, so one
        // is created only when the container is empty; otherwise a fresh fragment would replace
        // the restored one and drop its state.
        if (fragmentManager.findFragmentById(viewBinding.flFragmentContainer.id) == null) {
            val fragment: Fragment = PrerequisiteFragment.newInstance(imageResId, prerequisites)
            fragmentManager.beginTransaction()
                .replace(viewBinding.flFragmentContainer.id, fragment).commit()
        }
    }

    /**
     * This runs before onCreate; inject is lazy, so the locale service is first resolved here.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.wrap(localeService.getLang(), localeService.getRegion()))
    }

    companion object {

        private const val EXTRA_IMAGE_RES_ID = "EXTRA_IMAGE_RES_ID"
        private const val EXTRA_PREREQUISITES = "EXTRA_PREREQUISITES"
        private const val INVALID_DRAWABLE_RES_ID = 0

        fun start(context: Context, imageResId: Int, prerequisites: List<CharSequence>) {
            with(Intent(context, PrerequisiteActivity::class.java)) {
                putExtra(EXTRA_IMAGE_RES_ID, imageResId)
                putExtra(EXTRA_PREREQUISITES, prerequisites.toTypedArray())
                context.startActivity(this)
            }
        }
    }
}
