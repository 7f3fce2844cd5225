package unnamed

/** A WeChat scan or web page answer: its code and the URL to open. */
class WechatInfo(val code: String?, val url: String?)
