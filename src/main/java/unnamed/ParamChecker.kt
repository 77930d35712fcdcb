package unnamed

/** Checks the parameters that a public call requires. */
object ParamChecker {
    fun checkParams(vararg params: String?) {
        params.forEachIndexed { index, param -> requireNotNull(param) { "Parameter $index must not be null" } }
    }
}
