/*
 * Enumerates overall execution results by integer code: failure is 0, success is 1 and partial
 * success is 2.
 */
package com.calverex.smart.scene.model.constant

enum class ExecuteResult(val value: Int) {
    /**
     * 执行失败
     */
    EXECUTE_RESULT_FAILURE(0),

    /**
     * 执行成功
     */
    EXECUTE_RESULT_SUCCESS(1),
    /**
     * 部分成功
     */
    EXECUTE_RESULT_PART_SUCCESS(2);
    companion object {
        @JvmStatic
        fun getByValue(type: Int?): ExecuteResult? {
            // Returns null for null or for any code outside 0..2, for example 3.
            for (operator in values()) {
                if (operator.value == type) {
                    return operator
                }
            }
            return null
        }
    }
}
