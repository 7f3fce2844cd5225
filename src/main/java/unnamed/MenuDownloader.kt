package unnamed

/** Downloads one menu uri; true when the menu loaded and was published. */
object MenuDownloader {
    suspend fun download(uri: String): Boolean = StartupTaskCoroutine().downloadMenu(uri) != null
}
