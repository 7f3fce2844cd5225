package unnamed

/** Tells a shown SubscribeFragment that [fragment] opened it. */
class SubscriptionEvent(val fragment: SubscriptionHomeFragment)
