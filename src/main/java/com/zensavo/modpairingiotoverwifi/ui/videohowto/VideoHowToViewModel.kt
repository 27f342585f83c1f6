/*
 * Backs the video how-to page: it reuses the shared over-Wi-Fi view model setup, hides the
 * progression indicator and turns a request to open the video into a one-shot URL event. openVideo
 * reads the global video configuration and emits a URL on videoUrls only when that configuration
 * carries a video. The page collects videoUrls to launch a viewer.
 */
package com.zensavo.modpairingiotoverwifi.ui.videohowto

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Forwards every dependency unchanged to the base class and adds this page's next-button string
 * resource as the last argument.
 */
class VideoHowToViewModel(
  application: Application,
  applianceInterface: ApplianceInterface,
  environmentInterface: EnvironmentInterface,
  pairingResourcesInterface: PairingResourcesInterface,
  eventCollectorInterface: PairingIotEventCollectorInterface,
  pairingApplianceInterface: PairingApplianceInterface,
  globalFlowInterface: GlobalFlowInterface,
  locationUtils: PairingIotLocationUtils,
  wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource,
    R.string.pairingiot_video_how_to_next_button
) {

  /**
   * Created with no replay and no extra buffer, so emit suspends until the current collectors take
   * the value, and with none subscribed the URL is simply dropped.
   */
  private val mutableVideoUrlFlow = MutableSharedFlow<String>()
  val videoUrls: SharedFlow<String> = mutableVideoUrlFlow.asSharedFlow()

  init {
    // No progression indicator on this page
    isProgressionVisible.set(false)
  }

  override val pageKey: String get() = PageKeys.VIDEO_HOW_TO.key

  fun openVideo() {
    viewModelScope.launch {
      // WithoutVideo does nothing, so the request has no visible effect; WithVideo sends its
      // videoUrl through the shared flow.
      when (val config = globalFlowInterface.videoHowToConfiguration) {
        is VideoHowToConfiguration.WithoutVideo -> Unit
        is VideoHowToConfiguration.WithVideo -> mutableVideoUrlFlow.emit(config.videoUrl)
      }
    }
  }
}
