/*
 * Builds the message as "code=N, message" so the failing step shows in logs. The constructor that
 * takes a cause reuses the cause's message, and the message reads "null" when the cause has none.
 */
package unnamed

/** A Google billing failure; code tells which billing step failed. */
class BillingException private constructor(code: Int, message: String?, cause: Throwable?) :
    RuntimeException("code=$code, $message", cause) {

    constructor(code: Int, message: String) : this(code, message, null)

    constructor(code: Int, cause: Throwable) : this(code, cause.message, cause)

    /**
     * Codes 10 to 14 are meant to be passed as code, one code per billing step.
     */
    object BillingErrorCode {
        const val NO_SUBSCRIPTION_PRODUCT = 10
        const val NO_PRODUCT_DETAILS_PARAMS = 11
        const val LOAD_PRODUCT_FAILED = 12
        const val BUILD_FLOW_PARAMS_FAILED = 13
        const val NO_BILLING_RESULT = 14
    }
}
