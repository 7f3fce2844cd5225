package unnamed

/** A node of a tree; [LeafNode] is one without children. */
open class Node

class LeafNode : Node()
