package unnamed

import java.util.Date

/** The active Google subscription order: its order id and when it started. */
data class OrderEvent(val orderId: String, val startTime: Date)
