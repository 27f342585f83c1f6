package com.zensavo.modiotseb;

public final class R {

  public static final class string {
  }

  public static final class raw {
  }
}
