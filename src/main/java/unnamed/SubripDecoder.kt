/*
 * Declares a Decoder subclass with no members of its own.
 */
package unnamed

class SubripDecoder : Decoder()
