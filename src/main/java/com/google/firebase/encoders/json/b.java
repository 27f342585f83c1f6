/*
 * Value encoder that writes a String or a Boolean as a primitive through the ValueEncoderContext,
 * with the integer given at construction choosing which cast and add overload is used.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class b implements ValueEncoder {
  /**
   * Fixed at construction and read on every encode call.
   */
  public final int a;

  public b(int i) {
    a = i;
  }

  @Override
  public final void encode(Object value, Object ctx) throws IOException {
    // 0 encodes strings, anything else booleans
    switch (a) {
      case 0: {
        // A value of the wrong type throws ClassCastException here; it is not converted.
        String str = (String) value;
        ValueEncoderContext context = (ValueEncoderContext) ctx;
        a unused = JsonDataEncoderBuilder.e;
        context.add(str);
        return;
      }
      default: {
        Boolean flag = (Boolean) value;
        ValueEncoderContext context = (ValueEncoderContext) ctx;
        a unused = JsonDataEncoderBuilder.e;
        context.add(flag);
        return;
      }
    }
  }
}
