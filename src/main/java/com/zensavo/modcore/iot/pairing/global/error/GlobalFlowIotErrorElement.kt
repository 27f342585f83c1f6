/*
 * Catalogues the errors of pairing through the cloud as subclasses of GlobalFlowErrorElement.Iot,
 * each passing a fixed code, name and description up to that base. Each concrete class here
 * exposes one shared `instance` in its companion object, built from its own string literals, so
 * callers report an error by handing on that object rather than building a new one. Codes are
 * strings in the 30xxx range, grouped in hundreds by the action that failed, with 30310 marking a
 * timeout beside the 30300 failure. The nested ProductCreationError puts "ProductCreationError."
 * in front of each name it passes on, so its three errors, coded 30601, 30602 and 30604, carry
 * that qualified name.
 */
package com.zensavo.modcore.iot.pairing.global.error

/**
 * List of Pairing Through Cloud errors that can occur.
 * */
abstract class GlobalFlowIotErrorElement(code: String, name: String, description: String) :
    GlobalFlowErrorElement.Iot(code, name, description) {

    /**
     * ERROR 30100
     * Occurs when refreshing user tokens fails.
     *
     * */
    class GetFreshTokensFailed(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        /**
         * A companion object is initialized on first access, so instance is created once and then
         * shared by every caller.
         */
        companion object {
            /**
             * Code "30100"; the name passed on equals the class name because this class adds no
             * prefix.
             */
            val instance =
                GetFreshTokensFailed(
                    "30100",
                    "GetFreshTokensFailed",
                    "Failed to retrieve fresh user tokens."
                )
        }
    }

    /**
     * ERROR 30200
     * Occurs when attaching policies fails.
     *
     * */
    class AttachPoliciesFailed(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30200"; the public constructor still lets other objects of this type exist, so
             * an identity check against instance matches only this one.
             */
            val instance =
                AttachPoliciesFailed(
                    "30200",
                    "AttachPoliciesFailed",
                    "Failed to attach policies."
                )
        }
    }

    /**
     * ERROR 30300
     * Occurs when status topic subscription fails.
     *
     * */
    class TopicStatusSubscriptionFailed(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30300" is the failure counterpart of the 30310 timeout below, so callers tell
             * the two apart by type or code.
             */
            val instance =
                TopicStatusSubscriptionFailed(
                    "30300",
                    "TopicStatusSubscriptionFailed",
                    "Failed to subscribe to status topic."
                )
        }
    }

    /**
     * ERROR 30310
     * Occurs when status topic subscription times out.
     *
     * */
    class TopicStatusSubscriptionTimeout(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30310"; unlike its neighbours, its description ends without a period.
             */
            val instance =
                TopicStatusSubscriptionTimeout(
                    "30310",
                    "TopicStatusSubscriptionTimeout",
                    "Timeout on status topic subscription"
                )
        }
    }

    /**
     * ERROR 30400
     * Occurs when publishing the ready message fails.
     *
     * */
    class TopicReadyPublishFailed(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30400" keeps the ready publish separate from the finalize publish, which has
             * 30500.
             */
            val instance =
                TopicReadyPublishFailed(
                    "30400",
                    "TopicReadyPublishFailed",
                    "Failed to publish the ready message."
                )
        }
    }

    /**
     * ERROR 30500
     * Occurs when publishing the finalize message fails.
     *
     * */
    class TopicFinalizePublishFailed(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30500", the last of the plain step errors before the ProductCreationError
             * group.
             */
            val instance =
                TopicFinalizePublishFailed(
                    "30500",
                    "TopicFinalizePublishFailed",
                    "Failed to publish the finalize message."
                )
        }
    }

    /**
     * Errors related to the product creation; names are prefixed with "ProductCreationError.".
     *
     * */
    abstract class ProductCreationError(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, "ProductCreationError.$name", description) {
        /**
         * ERROR 30601
         * Occurs when subscribing to product's root topic fails.
         *
         * */
        class TopicProductSubscriptionFailed(code: String, name: String, description: String) :
            ProductCreationError(code, name, description) {
            /**
             * The companion lives inside a class nested in ProductCreationError, so callers reach
             * it as ProductCreationError.TopicProductSubscriptionFailed.instance.
             */
            companion object {
                /**
                 * The name is given as "TopicProductSubscriptionFailed", but ProductCreationError
                 * passes "ProductCreationError.TopicProductSubscriptionFailed" up to the base.
                 */
                val instance =
                    TopicProductSubscriptionFailed(
                        "30601",
                        "TopicProductSubscriptionFailed",
                        "Failed to subscribe to product's root topic."
                    )
            }
        }

        /**
         * ERROR 30602
         * Occurs when product's root topic subscription times out.
         *
         * */
        class ProductCreationTimeout(code: String, name: String, description: String) :
            ProductCreationError(code, name, description) {
            companion object {
                /**
                 * Code "30602"; the stored name becomes
                 * "ProductCreationError.ProductCreationTimeout" through the parent's prefix.
                 */
                val instance =
                    ProductCreationTimeout(
                        "30602",
                        "ProductCreationTimeout",
                        "Timeout on product's root topic subscription."
                    )
            }
        }

        /**
         * ERROR 30604
         * Occurs when an error message is received during the product creation in the user account.
         *
         * */
        class TopicProductCreationFailed(code: String, name: String, description: String) :
            ProductCreationError(code, name, description) {
            companion object {
                /**
                 * Code "30604"; its name reaches the base as
                 * "ProductCreationError.TopicProductCreationFailed".
                 */
                val instance =
                    TopicProductCreationFailed(
                        "30604",
                        "TopicProductCreationFailed",
                        "We received an error message during the product creation in the user account."
                    )
            }
        }
    }

    /**
     * ERROR 30900
     * Connection to AWS error.
     *
     * */
    class PlatformConnectionError(code: String, name: String, description: String) :
        GlobalFlowIotErrorElement(code, name, description) {
        companion object {
            /**
             * Code "30900"; this class derives directly from GlobalFlowIotErrorElement, so its
             * name "PlatformConnectionError" carries no prefix.
             */
            val instance =
                PlatformConnectionError(
                    "30900",
                    "PlatformConnectionError",
                    "The connection to AWS platform failed during the pairing process."
                )
        }
    }

}
