package unnamed

/** Kinds of overlay fragments, each with the tags its fragments are added under. */
enum class MenuState(val tag: String) {
    EXIT("evdatra.video.msg"),
    MENU("evdatra.menu")
}
