package unnamed

/** Bytes read so far by a UrlDownloadCoroutine. */
class DownloadProgress {
    @Volatile
    var totalSize = 0L
}
