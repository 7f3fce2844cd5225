package unnamed

/** One countdown tick of a stage: the seconds left and the stage's name. */
class TimerTickEvent(@JvmField val seconds: Int, @JvmField val name: String)
