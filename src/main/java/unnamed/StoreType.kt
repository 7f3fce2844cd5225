package unnamed

/** The app store the app was installed for, which its upgrade and purchase go through. */
enum class StoreType {
    GOOGLE,
    AMAZON,
    WLTV,
}
