/*
 * Keeps a coroutine context as a chain that leans left: each node holds one element and points to
 * the rest of the chain, and the chain ends in a context that is not a combined node. Lookups,
 * sizing and containment walk the chain from the newest element toward that left end. Fold applies
 * the operation to the leftmost element first. Equality compares sizes and then checks that each
 * element of one chain is found in the other, so element order does not matter.
 */
package app.coroutine

import app.cleaner.misc.FoldOperation
import core.AppContext
import java.io.Serializable

// A context made of one element and the context to its left.
class CombinedContext(
  val element: CoroutineContextElement,
  val left: CoroutineContext
) : CoroutineContext, Serializable {
  /**
   * Loops instead of recursing, so a long chain does not deepen the stack. The first match from
   * the right wins, and the leftmost context answers last.
   */
  override fun get(key: CoroutineContextKey): CoroutineContextElement? {
    var cur = this
    while (true) {
      cur.element.get(key)?.let { return it }
      val next = cur.left
      if (next is CombinedContext) cur = next else return next.get(key)
    }
  }

  override fun fold(initial: Any?, operation: Function2<Any?, CoroutineContextElement, Any?>): Any? =
    operation(left.fold(initial, operation), element)

  /**
   * If this node's element matches, the whole left part is returned as is. When nothing was
   * removed, this same instance is returned, so callers can detect no change by identity.
   */
  override fun minusKey(key: CoroutineContextKey): CoroutineContext {
    element.get(key)?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      newLeft === left -> this
      // When everything to the left was removed, the lone element becomes the context itself,
      // rather than a node with an empty left side.
      newLeft === EmptyContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  internal fun size(): Int {
    var cur = this
    // Starts at two because the node itself and its final left end each count as one. For example,
    // CombinedContext(a, CombinedContext(b, c)) steps once and returns 3.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  // Whether this context holds the given element under its key
  internal fun contains(element: CoroutineContextElement) =
    get(element.key) == element

  /**
   * Checking sizes first lets a one-way containment test stand in for walking both chains.
   */
  override fun equals(other: Any?): Boolean =
    this === other || other is CombinedContext && other.size() == size() &&
      other.containsAll(this)

  // Whether every element of the given context is held by this one
  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!contains(cur.element)) return false
      val next = cur.left
      // The chain's left end is not a combined node, so here it is treated as a single element.
      if (next !is CombinedContext) return contains(next as CoroutineContextElement)
      cur = next
    }
  }

  override fun hashCode(): Int = left.hashCode() + element.hashCode()
  override fun toString(): String = "[" + fold("", FoldOperation.JOIN_NAMES) as String + "]"
  override fun plus(context: CoroutineContext): CoroutineContext = AppContext.plus(this, context)
}
