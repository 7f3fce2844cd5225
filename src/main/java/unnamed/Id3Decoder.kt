/*
 * A MetadataDecoder subclass that keeps its constructor's framePredicate as a public JVM field.
 */
package unnamed

class Id3Decoder(@JvmField val framePredicate: Any?) : MetadataDecoder()
