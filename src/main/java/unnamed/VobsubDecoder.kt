/*
 * Decoder subclass that only keeps its initialization byte arrays in a public field.
 */
package unnamed

class VobsubDecoder(@JvmField val initializationData: List<ByteArray>) : Decoder()
