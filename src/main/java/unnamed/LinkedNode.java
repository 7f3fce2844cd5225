package unnamed;

/** A node of a TaskList. */
public class LinkedNode {
    public LinkedNode next;
    public LinkedNode previous;
}
