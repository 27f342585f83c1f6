/*
 * Enumerates per-item execution statuses by integer code, from the default at -1 through "no
 * response" at 3.
 */
package com.calverex.smart.scene.model.constant

enum class ExecuteDetailStatus(val value: Int) {
    /**
     * The default uses -1, which keeps it apart from failure at 0. A status that was never set is
     * therefore not read as a failure.
     */
    EXECUTE_STATUS_DEFAULT(-1),

    /**
     * 执行失败
     */
    EXECUTE_STATUS_FAILURE(0),

    /**
     * 执行成功
     */
    EXECUTE_STATUS_SUCCESS(1),

    /**
     * 等待状态
     */
    EXECUTE_STATUS_WAITING(2),

    /**
     * 模组未进行任何响应状态
     */
    EXECUTE_STATUS_NO_RESPONSE(3);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): ExecuteDetailStatus? {
            // Returns null for a null or unknown code rather than falling back to
            // EXECUTE_STATUS_DEFAULT.
            for (operator in values()) {
                if (operator.value == type) {
                    return operator
                }
            }
            return null
        }
    }
}
