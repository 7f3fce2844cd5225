package unnamed

/** The inputs of the start steps: first the config URIs, then the menu URLs. */
class ConfigModel {
    var value: Collection<*>? = null

    fun getItems(): List<*> = value!!.toList()
}
