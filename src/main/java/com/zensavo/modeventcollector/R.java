package com.zensavo.modeventcollector;

final public class R {
}
