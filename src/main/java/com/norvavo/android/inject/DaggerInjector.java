package com.norvavo.android.inject;

public class DaggerInjector {
}
