package unnamed

/** The subscription plans of a config, in order_list order. */
class PlanConfigHolder : AbstractList<PlanInfo>() {
    var plans: List<PlanInfo> = emptyList()

    override val size: Int
        get() = plans.size

    override fun get(index: Int): PlanInfo = plans[index]
}
