/*
 * Declares a Decoder subclass that adds no members of its own.
 */
package unnamed

class TtmlDecoder : Decoder()
