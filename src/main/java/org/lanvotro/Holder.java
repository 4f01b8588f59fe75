package org.lanvotro;

/// Mutable holder for a single `int` value.
public final class Holder {
  /**
   * Starts at 0; not volatile, so threads sharing it need outside synchronization.
   */
  public int value;
}
