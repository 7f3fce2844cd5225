package unnamed

/** A subscription plan of the config's order_list: the selected plan index and the plan's name. */
class PlanInfo(@JvmField val planIndex: Int, @JvmField val id: String)
