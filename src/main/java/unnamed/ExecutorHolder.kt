package unnamed

import java.util.concurrent.ExecutorService

/** An executor service with the kind it was made for. */
class ExecutorHolder(@JvmField val kind: Int, @JvmField val executor: ExecutorService)
