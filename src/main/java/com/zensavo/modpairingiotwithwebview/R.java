package com.zensavo.modpairingiotwithwebview;

public final class R {

  public static final class anim {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }
}
