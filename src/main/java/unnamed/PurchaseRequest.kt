package unnamed

/** The Google plan to buy: its base-plan index and product id. */
class PurchaseRequest(@JvmField val value: Int, @JvmField val id: String)
