package unnamed

/** The Google certificates packages are checked against. */
object GoogleSignatures {
    val trustedCertificates: List<ByteArray> = emptyList()
    val restrictedCertificates: List<ByteArray> = emptyList()
    val signatureMatchers: Array<SignatureMatcher> = arrayOf()
}
