/*
 * Holds a moved child's snapshot and the key now before it, so one onChildMoved call becomes a
 * single comparable value.
 */
package com.pritenor.rxfirebase2.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

/** What a {@code ChildEventListener} hands to {@code onChildMoved}. */
public abstract class ChildMoveEvent {

  @NonNull
  public static ChildMoveEvent create(DataSnapshot dataSnapshot, @Nullable String previousChildName) {
    return new AutoValue_ChildMoveEvent(dataSnapshot, previousChildName);
  }

  @NonNull
  public abstract DataSnapshot dataSnapshot();

  /**
   * Null when the moved child now sits first in the query's order.
   */
  @Nullable
  public abstract String previousChildName();
}
