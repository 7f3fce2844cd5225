package unnamed;

/** An item of a MenuBuilderRef; groupId is the group it belongs to. */
public class MenuItemModel {
    public int groupId;
}
