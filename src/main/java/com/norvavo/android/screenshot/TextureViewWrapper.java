package com.norvavo.android.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

/**
 * A view wrapper for screenshots of texture views. Draws the bitmap taken from the texture view.
 */
public class TextureViewWrapper extends View {
  /**
   * Texture view to be drawn to a bitmap
   */
  public TextureView textureView;
  /**
   * Bitmap used for drawing to canvas
   */
  public Bitmap bitmap;

  public TextureViewWrapper(Context context) {
    super(context);
  }

  public TextureView getView() {
    return textureView;
  }

  public void setView(TextureView view) {
    textureView = view;
    // The bitmap is captured once, when the view is set, so later draws repeat that frame until
    // setView is called again.
    bitmap = view.getBitmap();
  }

  /**
   * {@inheritDoc}
   */
  @Override public final void draw(Canvas canvas) {
    // Draws nothing until setView has supplied a view and a non-null bitmap.
    if (textureView == null || bitmap == null) {
      return;
    }
    int[] glPosition = new int[2];
    // The bitmap is placed at the view's window position; the screen position read next is never
    // used.
    textureView.getLocationInWindow(glPosition);
    int[] locationInScreen = new int[2];
    textureView.getLocationOnScreen(locationInScreen);
    int glLeft = glPosition[0];
    int glTop = glPosition[1];
    canvas.drawBitmap(bitmap, glLeft, glTop, null);
  }
}
