/*
 * Shows the video how-to pairing page. The view model loads the page image into the thumbnail, and
 * taps on the thumbnail go to a listener built from this fragment. Each video URL the view model
 * emits is opened with an ACTION_VIEW intent while the fragment is resumed.
 */
package com.zensavo.modpairingiotoverwifi.ui.videohowto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoHowToFragment : OverWifiFragment() {

  override val pageLoad = PairingIotPageLoad.OverWifi.VideoHowTo
  override val layoutId: Int = R.layout.fragment_video_how_to
  override val viewModel by viewModel<VideoHowToViewModel>(parameters = { parametersOf() })

  private lateinit var thumbnailImageView: ImageView

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Looks the thumbnail up through rootView once the base setup has run; the field must be set
    // before the calls below use it.
    thumbnailImageView = rootView.findViewById(R.id.imageOrAnimation)

    viewModel.updateImageOrAnimation(
        imageView = thumbnailImageView,
        resourceIdKey = "VIDEO_HOW_TO"
    )

    thumbnailImageView.setOnClickListener(RedirectionDialogListener(this))

    viewLifecycleOwner.lifecycleScope.launch {
      // Collects while the fragment itself is resumed and opens each emitted video URL
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // URLs emitted while the fragment is not resumed reach no collector here and are not
        // replayed later, because the flow keeps no replay.
        viewModel.videoUrls.collect { url ->
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
      }
    }
  }
}
