/*
 * Applies transform lazily to each item of source: nothing is converted until a WrappedIterator
 * returned by iterator() is advanced, and each call creates a new iterator over source.
 */
package app.sequence;

import app.cleaner.misc.ActionHandler;

import java.util.Iterator;

import nd.l_2;

public final class MappedSequence implements ItemSequence {
  public final ItemSequence source;
  public final l_2 transform;

  public MappedSequence(ItemSequence itemSequence, ActionHandler function) {
    this.source = itemSequence;
    this.transform = function;
  }

  @Override
  public final Iterator iterator() {
    return new WrappedIterator(this);
  }
}
