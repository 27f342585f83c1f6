/*
 * Walks the user through granting fine location and turning on a location provider, then returns
 * RESULT_OK to its caller. The button calls ensureLocationEnabled, which runs again after each
 * step: from the permission callback with request code 1000 and from the activity result with code
 * 2000. A denial at either step shows an alert and leaves the screen open, so the button can be
 * pressed to retry.
 */
package com.zensavo.dralalor.activities.configuration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.ActivityRequestPermissionsBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.applyWindowInsets

class RequestPermissionActivity : AbsDralalorThemeActivity(), View.OnClickListener {

    lateinit var viewBinding: ActivityRequestPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRequestPermissionsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyWindowInsets()

        val toolBar = supportActionBar
        if (toolBar != null) {
            toolBar.hide()
        }

        // Tints the icon with the accent colour resolved from the current theme.
        viewBinding.imageView.setColorFilter(CharteUtils.resolveThemeAttrData(this, R.attr.gs_accent_color_main))
        viewBinding.button.setOnClickListener(this)

        this.elementType = "pairing_android_permission"
        this.sectionLabel = "pairing"
    }

    override fun onClick(view: View) {
        if (view === viewBinding.button) {
            ensureLocationEnabled()
        }
    }

    /**
     * Each call moves at most one step. It requests the permission, or finishes if the GPS or
     * network provider is on, or otherwise asks Play services to check the location settings.
     */
    fun ensureLocationEnabled() {
        // Ask for the fine location permission first, then make sure a location provider is enabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1000)
        } else {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Either provider is enough; for example, GPS off with network on still finishes with
            // RESULT_OK.
            if (gpsEnabled || networkEnabled) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val locationRequest = LocationRequest.create()

                val builder = LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                // Asks Play services to always show the settings dialog when a change is needed.
                builder.setAlwaysShow(true)

                val client = LocationServices.getSettingsClient(this)
                val task = client.checkLocationSettings(builder.build())
                // The outcome goes to UserNavigationCallback with this activity. Results that come
                // back under request code 2000 are handled in onActivityResult.
                task.addOnCompleteListener(UserNavigationCallback(this))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2000) {
            when (resultCode) {
                // RESULT_OK runs the check again, which finishes if a provider is now on. A cancel
                // shows the denial alert, and any other code is ignored.
                Activity.RESULT_OK -> ensureLocationEnabled()
                Activity.RESULT_CANCELED -> showPermissionDeniedDialog()
                else -> {
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ensureLocationEnabled()
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    fun showPermissionDeniedDialog() {
        CustomSimpleDialog.showAlertDialog(
                this,
                getString(R.string.error_base_title_label),
                getString(R.string.request_permission_alert_permission_denied, getString(R.string.app_name))
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
