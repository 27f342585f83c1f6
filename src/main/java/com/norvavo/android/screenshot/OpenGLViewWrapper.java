/*
 * Draws a snapshot of an OpenGL surface into a canvas by reading the surface's pixels on its GL
 * thread. draw switches the surface to render-when-dirty and requests a frame. It then queues a
 * task that restores the old render mode, reads the framebuffer through the GL instance kept by
 * the GLSurfaceViewWrapper, turns it into a Bitmap cached on that wrapper and draws it. The
 * calling thread blocks on a latch until that task ends. If no bitmap was produced, a bordered
 * placeholder labelled OpenGL is drawn instead, and in every case the surface view is hidden at
 * the end.
 */
package com.norvavo.android.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.View;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

/**
 * A View wrapper for screenshots of opengl views. Draws the pixels read from the opengl view, or a
 * placeholder when they can't be read.
 */
public class OpenGLViewWrapper extends View {

  public static final int DEFAULT_VALUE = 0;
  /**
   * Paint instance for borders on placeholder boxes
   */
  public Paint backgroundPaint;
  /**
   * Wrapper giving access to the GL instance of the opengl view
   */
  public GLSurfaceViewWrapper wrapper;
  /**
   * Allows for reading of pixels from a glsurface view
   */
  public GLSurfaceView glView;
  /**
   * Paint instance for text on placeholder boxes
   */
  public Paint textPaint;

  public OpenGLViewWrapper(Context context) {
    super(context);
  }

  /**
   * {@inheritDoc}
   */
  @Override public final void draw(final Canvas canvas) {
    int position[] = new int[2];
    glView.getLocationOnScreen(position);

    boolean successful = false;
    Log.d("OpenGLViewWrapper", "Attempting to overlay actual OpenGL content...");
    if (canvas == null) {
      throw new IllegalArgumentException("Canvas must not be null");
    }

    // Copied into a final local so the queued Runnable can capture it; the Runnable reads and
    // writes the wrapper's pixels and cachedBitmap on the GL thread.
    final GLSurfaceViewWrapper wrapper = this.wrapper;
    if (wrapper != null) {
      Log.d("OpenGLViewWrapper", "Waiting for GL rendering pass...");
      // The current mode is saved before it is overridden so the GL task can put it back once the
      // requested frame has been handled.
      final int renderMode = glView.getRenderMode();
      final GLSurfaceView glView = this.glView;
      // Render-when-dirty plus requestRender asks for exactly one fresh frame, so the framebuffer
      // read by the queued task holds current content.
      glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
      this.glView.requestRender();

      final CountDownLatch latch = new CountDownLatch(1);
      final AtomicBoolean success = new AtomicBoolean();
      glView.queueEvent(new Runnable() {
        @Override public void run() {
          Log.d("OpenGLViewWrapper", "Frame rendered; attempting to read pixels...");
          // The saved mode is restored first, before any step that can throw, so the surface
          // returns to its old mode even when the capture fails.
          glView.setRenderMode(renderMode);
          Bitmap bitmap;
          try {
            View view = wrapper.glView;
            GL10 gl = (GL10) wrapper.glReference.get();
            bitmap = null;

            if (null != gl) {
              int viewHeight = view.getHeight();
              int viewWidth = view.getWidth();
              // The buffer is reused while the view size stays the same; for example a 100x50 view
              // needs 5000 ints, and it is reallocated only when width times height differs from
              // the current length.
              if (wrapper.pixels == null || viewWidth * viewHeight != wrapper.pixels.length) {
                wrapper.pixels = new int[viewWidth * viewHeight];
              }
              IntBuffer buffer = IntBuffer.wrap(wrapper.pixels);
              buffer.position(0);
              gl.glReadPixels(0, 0, viewWidth, viewHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
                  buffer);

              // Flip the rows vertically and swap the red and blue channels
              int[] pixels = wrapper.pixels;
              // Each step swaps row y with its mirror row from the bottom; glReadPixels fills rows
              // bottom-up. For height 5, y runs 0 to 2 and row 2 is paired with itself; for height
              // 4, y runs 0 and 1.
              for (int y = 0; y < (viewHeight + 1) / 2; y++) {
                for (int x = 0; x < viewWidth; x++) {
                  int px1 = pixels[x + viewWidth * y];
                  int px2 = pixels[x + viewWidth * (viewHeight - 1 - y)];
                  // Keeps alpha and green, moves the low byte up to bits 16-23 and bits 16-23 down
                  // to the low byte; the masks remove sign extension from the right shift.
                  // Example: 0xFF0000FF becomes 0xFFFF0000.
                  int px = (px1 & 0xff00ff00) | ((px1 << 16) & 0x00ff0000)
                      | ((px1 >> 16) & 0x000000ff);
                  px2 = (px2 & 0xff00ff00) | ((px2 << 16) & 0x00ff0000)
                      | ((px2 >> 16) & 0x000000ff);
                  // Both converted values are written after both reads, so the swap works; for the
                  // middle row of an odd height both indices are equal and the pixel is only
                  // converted.
                  pixels[x + viewWidth * (viewHeight - 1 - y)] = px;
                  pixels[x + viewWidth * y] = px2;
                }
              }
              wrapper.pixels = pixels;

              // The previous capture is recycled before being replaced, so a bitmap taken from
              // cachedBitmap stays usable only until the next draw.
              if (wrapper.cachedBitmap != null) {
                Log.d("GLSurfaceViewWrapper", "Recycling old OpenGL screneshot cache bitmap");
                wrapper.cachedBitmap.recycle();
              }

              wrapper.cachedBitmap = Bitmap.createBitmap(wrapper.pixels, viewWidth, viewHeight,
                  Bitmap.Config.ARGB_8888);
              bitmap = wrapper.cachedBitmap;
            }
          } catch (OutOfMemoryError oome) {
            Log.w("Applause", "Unable to capture OpenGL screenshot due to lack of memory");
            bitmap = null;
          } catch (RuntimeException re) {
            Log.w("OpenGLViewWrapper", "Unable to capture OpenGL screenshot", re);
            bitmap = null;
          }

          if (bitmap != null) {
            Log.d("OpenGLViewWrapper", "OpenGL pixels read successfully");
            // Source and destination are the same size at the origin, so the bitmap is drawn
            // unscaled in the canvas's top-left corner.
            Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect dest = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, source, dest, null);
            success.set(true);
          } else {
            Log.d("OpenGLViewWrapper", "Could not read OpenGL pixels");
            success.set(false);
          }

          // Counting down last means success is already set when the waiting thread reads it; the
          // latch also makes that write visible to it.
          latch.countDown();
        }
      });

      boolean done = false;
      // await is retried after an interrupt, so draw never returns before the GL task has run; the
      // interrupt itself is dropped.
      while (!done) {
        try {
          latch.await();
          done = true;
          successful = success.get();
        } catch (InterruptedException interrupt) {
          /* Ignore */
        }
      }
    } else {
      Log.d("OpenGLViewWrapper", "No GLSurfaceViewWrapper found for this GLSurfaceView");
    }

    if (!successful) {
      Log.d("OpenGLViewWrapper", "Unable to overlay OpenGL content; using placeholder instead");
      // Inset by 4 pixels on each side; for a 200x100 view the box is (4, 4, 196, 96) and the text
      // is anchored at (100, 50), with horizontal alignment left to textPaint.
      Rect r = new Rect(0, 0, getWidth(), getHeight());
      r.inset(4, 4);
      canvas.drawRect(r, backgroundPaint);
      canvas.drawText("OpenGL", r.left + r.width() / 2, r.top + r.height() / 2, textPaint);
    }

    // The surface view is hidden after every draw, whether it ended with pixels or with the
    // placeholder.
    glView.setVisibility(View.GONE);
  }

  public GLSurfaceView getGlView() {
    return glView;
  }

  public void setGlView(GLSurfaceView glView) {
    this.glView = glView;
  }

  public void setWrapper(GLSurfaceViewWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
