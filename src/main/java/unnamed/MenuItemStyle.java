package unnamed;

/** Row styles of MenuItemAdapter. */
public enum MenuItemStyle {
    STYLE_FOCUSED,
    STYLE_ALTERNATED,
    STYLE_NORMAL
}
