/*
 * Handles values collected from a flow, with kind choosing one of three handlers and scope and arg
 * reinterpreted by casts for each. Kind 0 takes a DaemonSickEvent, reports it and narrows the
 * fragment's protocol set according to its skip mode. Kind 1 tests each value with a suspending
 * predicate and, on a match, stores it and throws. Other kinds apply a BasicConfig to HomeModel,
 * set upgrade or inactive status and launch a follow-up HomeModelJob, reporting any failure
 * instead of rethrowing.
 */
package unnamed

import android.util.Log
import org.json.JSONObject
import java.util.Collections
import java.util.Date

class EventDispatcher(kind: Int, scope: Any?, arg: Any?) : b70<Any?> {
    private val kind: Int
    private val scope: Any?
    private val arg: Any?

    init {
        this.kind = kind
        this.scope = scope
        this.arg = arg
    }

    override suspend fun emit(event: Any?) {
        when (kind) {
            0 -> {
                val monitor = event as DaemonSickEvent
                val life = scope as vp
                if (!aj0.z(life)) {
                    val job = life.b().i(mc0.j) as yj0?
                    if (job == null) {
                        zs.i("Scope cannot be cancelled because it does not have a job: ", life)
                        // Without a job the event is dropped here: nothing is reported and the
                        // protocols stay unchanged.
                        return
                    }
                    job.l(null)
                }
                val ip = monitor.protocol
                val policy = monitor.skipMode
                val msg = "Daemon Sick => protocol: $ip  and should skip: $policy"
                Log.d("AbsPlayUriFragment", msg)
                val details = qk0()
                details.g("Time", Date().toString())
                details.g("Message", msg)
                EventReporter.reportEvent("DAEMON_SICK", details.toString(), true)
                val proto = monitor.protocol
                val allProtocols = jl.J0(StreamProtocol.entries)
                // Skip mode ordinal 0 passes only the sick protocol to updateProtocols, ordinal 2
                // passes every StreamProtocol entry, and ordinal 1 combines the full list with the
                // sick protocol through vg1.i0.
                val set = when (policy.ordinal) {
                    0 -> Collections.singleton(proto)
                    1 -> vg1.i0(allProtocols, proto)
                    2 -> allProtocols
                    else -> throw km()
                }
                (arg as AbsPlayUriFragment).updateProtocols(set)
            }

            1 -> {
                val predicate = scope as suspend (Any?) -> Boolean
                val ready = predicate(event)
                if (ready) {
                    (arg as ga1).g = event
                    // A matching value is stored before the throw, so emit never returns normally
                    // for it.
                    throw f(this)
                }
            }

            else -> {
                val cfgEv = event as BasicConfig
                val model = arg as HomeModel
                try {
                    Log.d("HomeModel", "==> receive basic config: $cfgEv")
                    val appStatus = model.status
                    val versionCodeBasic = cfgEv.versionCode
                    val shouldUpgrade = versionCodeBasic > PackageUtils.versionCode(ContextHolder.application())
                    val active = cfgEv.isActive()
                    val coinEnabled = cfgEv.coinEnabled
                    // Upgrade wins: a config with versionCode 12 against an installed 11 sets
                    // SHOULD_UPGRADE even for an inactive account, and ACCOUNT_NOT_ACTIVE is set
                    // only when no upgrade is due.
                    if (shouldUpgrade) {
                        appStatus.h(HomeStatus.SHOULD_UPGRADE)
                    } else if (!active) {
                        appStatus.h(HomeStatus.ACCOUNT_NOT_ACTIVE)
                    }
                    model.coinEnabled.h(coinEnabled)
                    HomeModel.applyBasicConfig(model, cfgEv)
                    aj0.D(
                        scope as vp,
                        null,
                        null,
                        HomeModelJob(model, null, 7),
                        3
                    )
                } catch (ex: Exception) {
                    // Failures inside the try are reported as JSON and swallowed, so emit returns
                    // normally.
                    val msg = ex.message
                    val oj = JSONObject()
                    oj.put("message", "Observe Basic Config: ${msg ?: "no message"}")
                    oj.put("error", y3.J(ex))
                    EventReporter.reportError(oj)
                }
            }
        }
    }
}
