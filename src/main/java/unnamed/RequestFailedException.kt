package unnamed

/** A failed request; [code] 1 to 3 are network failures, other codes device failures. */
class RequestFailedException private constructor(@JvmField val code: Int, message: String?, cause: Throwable?) :
    RuntimeException(message, cause) {

    constructor(code: Int, cause: Throwable) : this(code, cause.message, cause)

    constructor(code: Int, message: String) : this(code, message, null)
}
