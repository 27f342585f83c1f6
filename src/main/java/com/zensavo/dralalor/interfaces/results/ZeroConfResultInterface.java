package com.zensavo.dralalor.interfaces.results;

/**
 * Declares no methods, so implementing it adds no obligation.
 */
public interface ZeroConfResultInterface {
}
