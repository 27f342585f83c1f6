/*
 * Holds one success flag, and toString prints it as ProductResult{success=...} for logs.
 */
package com.calverex.sdk.matter.model.bean;

import androidx.annotation.NonNull;

public class ProductResult {

    public boolean success;

    @NonNull
    @Override
    public String toString() {
        return "ProductResult{" +
                "success=" + success +
                '}';
    }
}
