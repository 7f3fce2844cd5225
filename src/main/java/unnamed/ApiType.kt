package unnamed

/** What an ApiRequest2 asks for. */
enum class ApiType {
    SCAN_CODE,
    HTML5_PAGE
}
