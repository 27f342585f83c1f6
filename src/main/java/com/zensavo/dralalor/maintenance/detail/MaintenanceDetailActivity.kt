/*
 * Hosts the maintenance detail screen for one maintenance type taken from the launching intent. On
 * first creation it adds a MaintenanceDetailFragment to the root container, then sets a fixed
 * action bar title with the type's localized name as subtitle.
 */
package com.zensavo.dralalor.maintenance.detail

import android.os.Bundle

import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.databinding.ActivityMaintenanceDetailBinding
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.setupRootView

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.get

internal class MaintenanceDetailActivity : AbsCustomActionBarActivity() {

    private lateinit var viewBinding : ActivityMaintenanceDetailBinding

    private val applianceManager: IotAppliancesManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<IotAppliancesManager>() }

    override fun isHomeAsUpEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMaintenanceDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupRootView(viewBinding.root)

        // A missing extra, or one that is not a MaintenanceType, makes this cast throw and the
        // activity fails to start.
        val maintenanceType = intent?.extras?.getSerializable(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE) as Maintenance.MaintenanceType

        applianceManager.getRobotConfig()?.maintenance?.workflowContentFor(maintenanceType)

        // Skipped when the container already holds a fragment, for example one restored after a
        // configuration change, so no second copy is added.
        if (supportFragmentManager.findFragmentById(R.id.fl_root) == null) {
            val detailFragment = MaintenanceDetailFragment()
            val args = Bundle()
            // The fragment gets the type as an Int ordinal, while this activity reads a
            // Serializable under the same key.
            args.putInt(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE, maintenanceType.ordinal)
            detailFragment.arguments = args
            supportFragmentManager.beginTransaction().add(R.id.fl_root, detailFragment, null).commit()
        }

        val actionBarTitle = getString(R.string.menu_board_label_title)
        val actionBarSubtitle = getString(maintenanceType.localizedNameResId)

        setActionBarTitles(actionBarTitle, actionBarSubtitle)
    }
}
