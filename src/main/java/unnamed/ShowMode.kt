package unnamed

/** What the mobile entry answer lets the app show: the TV, an ad, or the TV with an ad option. */
enum class ShowMode {
    SHOW_TV,
    SHOW_AD,
    SHOW_OPT
}
