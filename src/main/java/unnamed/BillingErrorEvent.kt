package unnamed

/** A pair of values: a title and a message for an error event, or any two values that go together. */
data class BillingErrorEvent(@JvmField val first: Any?, @JvmField val second: Any?)
