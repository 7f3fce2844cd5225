package unnamed

/** The certificate of a package being checked. */
class RawSignature(bytes: ByteArray) : SignatureMatcher(bytes)
