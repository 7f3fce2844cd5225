package unnamed

/** An exception carrying the index of its error code. */
open class CodedException : Exception {
    val errCodeIndex: Int

    constructor(errCodeIndex: Int, msg: String) : super(msg) {
        this.errCodeIndex = errCodeIndex
    }

    constructor(errCodeIndex: Int, inner: Throwable) : super(inner) {
        this.errCodeIndex = errCodeIndex
    }
}
