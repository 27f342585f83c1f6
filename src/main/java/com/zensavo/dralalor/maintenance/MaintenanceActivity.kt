/*
 * Hosts the maintenance fragment inside the navigation shell. start packs an optional maintenance
 * type name into the intent, and onCreate resolves it through MaintenanceType.fromName. It then
 * hands the resolved name to MaintenanceFragment as an argument under the same key. The fragment
 * is added only on first creation, while the element type and section labels are set on every
 * onCreate.
 */
package com.zensavo.dralalor.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.aspitefal.R

/**
 * Maintenance screen. Can be opened on a specific maintenance type passed in the intent.
 */
class MaintenanceActivity : AbsNavigationActivity() {

    override fun getNavigationTabIndex() = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity already has its fragment restored by the fragment manager, so
        // adding another here would stack a duplicate in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_abs_navigation_container) == null) {
            val rawType = intent.getStringExtra("argument_extra_maintenance_type_name")
            val preselectedType = rawType?.let { Maintenance.MaintenanceType.fromName(it) }

            val fragment: Fragment = MaintenanceFragment()

            val fragmentArguments = Bundle()
            // With no extra the bundle stays empty, so the fragment opens without a preselected
            // type.
            preselectedType?.let { fragmentArguments.putString("argument_extra_maintenance_type_name", it.name) }
            fragment.setArguments(fragmentArguments)

            val fragmentTransaction: FragmentTransaction =
                getSupportFragmentManager().beginTransaction()
            fragmentTransaction.add(R.id.fl_abs_navigation_container, fragment, null)
            fragmentTransaction.commit()
        }

        elementType = "dashboard_main"
        sectionLabel = "dashboard"
    }

    companion object {
        private const val NO_FLAGS = 0

        /**
         * @param maintenanceType non-null to open the screen on this maintenance type,
         *                        null to open it without one.
         */
        fun start(context: Context, maintenanceType: Maintenance.MaintenanceType?) {
            val intent = Intent(context, MaintenanceActivity::class.java)
            maintenanceType?.let { intent.putExtra("argument_extra_maintenance_type_name", it.name) }
            intent.setFlags(NO_FLAGS)
            context.startActivity(intent)
        }
    }
}
