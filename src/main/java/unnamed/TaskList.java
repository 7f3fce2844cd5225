package unnamed;

/** A doubly linked list of nodes, iterated from head. */
public class TaskList {
    public LinkedNode head;
}
