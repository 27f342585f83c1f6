/*
 * Fails every encode call by throwing EncodingException with the value's canonical class name; a
 * null value raises NullPointerException instead.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class a implements ObjectEncoder {
  @Override
  public final void encode(Object obj, Object ctx) {
    a unused = JsonDataEncoderBuilder.e;
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
