/*
 * Video variant of the editor presenter. init replaces the activity's content with a VideoView
 * that has media controls and plays the attachment's file, and resume starts playback. The
 * playback position survives recreation through the saved-state bundle under the key seek, so init
 * must run before the other calls.
 */
package com.norvavo.android.sketch;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norvavo.android.model.ImageAttachmentModel;
import com.zensavo.aspitefal.R;

public class SketchVideoPresenter implements SketchPresenter {

    public VideoView videoView;

    @Override
    public void init(ScreenshotEditorActivity editorActivity, ImageAttachmentModel attachment) {
        editorActivity.setTitle(R.string.applause_edit_video);
        editorActivity.setContentView(R.layout.applause_video_player);
        videoView = (VideoView) editorActivity.findViewById(R.id.applause_video_view);
        MediaController mc = new MediaController(editorActivity);
        videoView.setMediaController(mc);
        // Anchoring the controller to the video view positions its controls over the player.
        mc.setAnchorView(videoView);
        videoView.setVideoURI(Uri.fromFile(attachment.getFile()));
    }

    @Override
    public void detach(ScreenshotEditorActivity editorActivity, ImageAttachmentModel attachment) {
    }

    @Override
    public void release() {
    }

    @Override
    public void resume() {
        videoView.start();
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putInt("seek", videoView.getCurrentPosition());
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so restoring without a saved position seeks
        // to the start.
        videoView.seekTo(savedInstanceState.getInt("seek"));
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
    }
}
