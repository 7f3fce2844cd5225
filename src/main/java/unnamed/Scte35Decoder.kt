/*
 * Declares a MetadataDecoder subclass with no members of its own.
 */
package unnamed

class Scte35Decoder : MetadataDecoder()
