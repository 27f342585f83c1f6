package com.norvavo.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.operations.EditAttachmentOperations;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;
import com.zensavo.aspitefal.R;

/**
 * Tile for one attachment; it loads its preview asynchronously and forwards taps to the edit
 * operations.
 */
public class ScreenshotElementView extends LinearLayout implements View.OnClickListener {

  public ImageAttachmentModel attachment;
  public View container;
  public View loader;
  public EditAttachmentOperations operations;
  public ImageView overlayImage;
  public ImageView smallImage;
  public ImageView playButton; //play button overlay in case of video


  public ScreenshotElementView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onClick(View v) {
    // Assumes setReportOperations ran before the first click.
    operations.editAttachment(attachment);
  }

  public void setAttachment(ImageAttachmentModel attachment) {
    this.attachment = attachment;
    throw null;
  }
  
  public void setReportOperations(EditAttachmentOperations operations) {
    this.operations = operations;
  }

  @Override
  public final void onDetachedFromWindow() {
    // Dropping the listener lets it be collected, so loader runnables holding it weakly skip the
    // callback after detach.
    loadNotify = null;   
    super.onDetachedFromWindow();
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    smallImage = (ImageView) findViewById(R.id.applause_screenshot_small);
    overlayImage = (ImageView) findViewById(R.id.applause_screenshot_overlay);
    container = findViewById(R.id.applause_screenshot_container);
    loader = findViewById(R.id.applause_screenshot_loader);
    playButton = (ImageView) findViewById(R.id.applause_video_play_button);            //initialize the play button
    // A high level picks the upper range of a level-list drawable.
    playButton.setImageLevel(1000);                                                   //set a high image level
  }


  /**
   * Runs on the handler's thread; it decides which image to fill by matching the returned path.
   */
  public LocalAsyncImageLoader.LoadNotify loadNotify = new LocalAsyncImageLoader.LoadNotify() 
  {
    @Override
    public final void onBitmapLoaded(String localPath, Bitmap bitmap) 
    {
      loader.setVisibility(View.GONE);
      //check if the loaded bitmap is a small bitmap of an image or a thumbnail 
      if (attachment.filePath.equals(localPath))
      {
          //screenshot
          smallImage.setImageBitmap(bitmap);
      } 
      else if (localPath.equals(attachment.mimeType))
      {
        //video thumbnail
        overlayImage.setImageBitmap(bitmap);
      }
      // Clicks are only enabled once a bitmap arrives, so the tile cannot be opened while it is
      // still loading.
      container.setOnClickListener(ScreenshotElementView.this);           //set OnClick listener on container

      // The type is taken from the file extension; only ".mp4" counts as a video.
      ImageAttachmentModel.Type type = attachment.filePath.endsWith(".mp4")? 
                                              ImageAttachmentModel.Type.VIDEO : ImageAttachmentModel.Type.IMAGE;

      playButton.setOnClickListener(ScreenshotElementView.this);          //set On click listener on the play button overlay
      playButton.setVisibility(type == ImageAttachmentModel.Type.VIDEO? View.VISIBLE : View.GONE);      //should show a play button if it's a video thumbnail
    }
    
  };
  
}
