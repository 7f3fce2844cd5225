package unnamed

/** The qrcode info: text and QR image URL for the regular page and for the pay page. */
class PurchaseResult(
    val regularText: String,
    val regularImageUrl: String,
    val subscriptionText: String,
    val subscriptionImageUrl: String
)
