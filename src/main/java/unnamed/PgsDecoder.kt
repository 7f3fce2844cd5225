/*
 * A Decoder that adds one field, the kind given at construction.
 */
package unnamed

class PgsDecoder(@JvmField val kind: Int) : Decoder()
