/*
 * Every lookup misses, folding returns the initial value untouched, removing a key changes nothing
 * and adding a context returns that context, so EmptyContext plus c is c itself.
 */
package app.coroutine

import java.io.Serializable

/** The context with no elements. */
object EmptyContext : CoroutineContext, Serializable {
    override fun get(key: CoroutineContextKey): CoroutineContextElement? = null

    override fun fold(initial: Any?, operation: Function2<Any?, CoroutineContextElement, Any?>): Any? = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContextKey): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
