package com.zensavo.modimageloader;

final public class R {
}
