package unnamed

/** One entry of the subscription screen: an order value, a text colour and the shown title. */
open class EnjoinOption(@JvmField val id: Int, @JvmField val value: Int, @JvmField val title: String)
