/*
 * A single-method interface that Kotlin lambdas can implement directly.
 */
package unnamed

/** A piece of work handed on, such as what runs after an interstitial. */
fun interface Action {
    fun run()
}
