package com.norvavo.android.screenshot;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL;

/**
 * A wrapper around an opengl surface view. Keeps hold of the view's GL instance so that the
 * pixels of the view can be read later.
 */
public class GLSurfaceViewWrapper implements GLSurfaceView.GLWrapper {
  /**
   * Holds a reference to an opengl instance
   */
  public AtomicReference glReference;

  /**
   * Stores pixel data cached for future use
   */
  public Bitmap cachedBitmap;

  /**
   * Pixel values read from opengl
   */
  public int[] pixels;

  /**
   * The opengl view whose size is used when reading pixels
   */
  public GLSurfaceView glView;

  /**
   * Remembers the given opengl instance and hands it back unchanged.
   */
  @Override
  public final GL wrap(GL gl) {
    // Whatever GL instance was set last wins; the reference is overwritten on each call and the
    // same object is returned, so GL calls made through it behave as without the wrapper.
    glReference.set(gl);
    return gl;
  }
}
