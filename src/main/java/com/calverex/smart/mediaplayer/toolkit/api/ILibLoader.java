package com.calverex.smart.mediaplayer.toolkit.api;

/**
 * Contract for loading a native library by name, so callers can swap in their own loading
 * strategy.
 */
public interface ILibLoader {
    /**
     * 加载动态库
     * @param libName 动态库名称
     */
    void loadLibrary(String libName);
}
