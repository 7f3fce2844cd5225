/*
 * A Decoder subclass that adds only a fixed integer kind.
 */
package unnamed

class Mp4VttDecoder(@JvmField val kind: Int) : Decoder()
