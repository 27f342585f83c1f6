package com.zensavo.modiot;

final public class R {
}
