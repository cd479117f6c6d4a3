/*
 * Checks that each of the three child event types keeps what create was given, compares by value
 * and refuses a null snapshot. One generic helper runs the same assertions on all three through
 * method references, so a change in one type's behaviour fails only that type's test.
 */
package com.pritenor.rxfirebase2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.google.firebase.database.DataSnapshot;

import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.Test;

public class ChildEventTest {

  /**
   * Mockito mocks compare by identity, so the equality checks must reuse this one instance.
   */
  private final DataSnapshot snapshot = mock(DataSnapshot.class);

  @Test
  public void childAddEvent() {
    check(ChildAddEvent::create, ChildAddEvent::dataSnapshot, ChildAddEvent::previousChildName,
        "ChildAddEvent{");
  }

  @Test
  public void childChangeEvent() {
    check(ChildChangeEvent::create, ChildChangeEvent::dataSnapshot,
        ChildChangeEvent::previousChildName, "ChildChangeEvent{");
  }

  @Test
  public void childMoveEvent() {
    check(ChildMoveEvent::create, ChildMoveEvent::dataSnapshot, ChildMoveEvent::previousChildName,
        "ChildMoveEvent{");
  }

  @Test
  public void nullSnapshotIsRefused() {
    assertThrows(NullPointerException.class, () -> ChildAddEvent.create(null, "a"));
    assertThrows(NullPointerException.class, () -> ChildChangeEvent.create(null, "a"));
    assertThrows(NullPointerException.class, () -> ChildMoveEvent.create(null, "a"));
  }

  /**
   * Takes a type's factory, both accessors and its expected toString prefix, so the body never
   * names a concrete event type.
   */
  private <E> void check(BiFunction<DataSnapshot, String, E> create,
      Function<E, DataSnapshot> dataSnapshot, Function<E, String> previousChildName,
      String toStringStart) {
    E event = create.apply(snapshot, "a");
    assertSame(snapshot, dataSnapshot.apply(event));
    assertEquals("a", previousChildName.apply(event));
    // A second create with equal arguments must be equal and hash alike, showing comparison is by
    // value and not by instance.
    assertEquals(create.apply(snapshot, "a"), event);
    assertEquals(create.apply(snapshot, "a").hashCode(), event.hashCode());
    assertNotEquals(create.apply(snapshot, "b"), event);
    // A null previous name must count as a distinct value, not match any name.
    assertNotEquals(create.apply(snapshot, null), event);
    // A fresh mock is a different snapshot, so this shows the snapshot field takes part in
    // equality.
    assertNotEquals(create.apply(mock(DataSnapshot.class), "a"), event);
    assertTrue(event.toString().startsWith(toStringStart));
  }
}
