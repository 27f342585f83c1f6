package com.zensavo.autobus;

public final class R {


}
