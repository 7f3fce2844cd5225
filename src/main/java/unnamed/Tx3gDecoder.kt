/*
 * A Decoder subclass that keeps the initialization byte arrays it is given.
 */
package unnamed

class Tx3gDecoder(@JvmField val initializationData: List<ByteArray>) : Decoder()
