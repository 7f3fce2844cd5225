/*
 * Decoder subclass that only stores the int passed to it as kind.
 */
package unnamed

class WebvttDecoder(@JvmField val kind: Int) : Decoder()
