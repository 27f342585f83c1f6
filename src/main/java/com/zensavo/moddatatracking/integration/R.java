package com.zensavo.moddatatracking.integration;

final public class R {
}
