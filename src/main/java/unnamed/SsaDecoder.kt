/*
 * Declares a Decoder subclass that keeps its list of initialization byte arrays.
 */
package unnamed

class SsaDecoder(@JvmField val initializationData: List<ByteArray>) : Decoder()
