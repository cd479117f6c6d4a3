/*
 * Represents one child-moved event as an immutable value carrying a non-null DataSnapshot and a
 * nullable previous child name, returned as-is by the ChildMoveEvent accessors. Because
 * construction rejects a null snapshot, the remaining methods use it without checks and guard only
 * the name.
 */
package com.pritenor.rxfirebase2.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

final class AutoValue_ChildMoveEvent extends ChildMoveEvent {

  private final DataSnapshot dataSnapshot;

  private final String previousChildName;

  AutoValue_ChildMoveEvent(
      DataSnapshot dataSnapshot,
      @Nullable String previousChildName) {
    // Failing early keeps dataSnapshot() true to its NonNull annotation.
    if (dataSnapshot == null) {
      throw new NullPointerException("Null dataSnapshot");
    }
    this.dataSnapshot = dataSnapshot;
    this.previousChildName = previousChildName;
  }

  @NonNull
  @Override
  public DataSnapshot dataSnapshot() {
    return dataSnapshot;
  }

  @Nullable
  @Override
  public String previousChildName() {
    return previousChildName;
  }

  @Override
  public String toString() {
    // A null name prints as the text null, for example ChildMoveEvent{dataSnapshot=...,
    // previousChildName=null}.
    return "ChildMoveEvent{"
        + "dataSnapshot=" + dataSnapshot + ", "
        + "previousChildName=" + previousChildName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChildMoveEvent) {
      ChildMoveEvent that = (ChildMoveEvent) o;
      // The snapshot comparison comes first, and the names match when both are null or are equal
      // strings.
      return (this.dataSnapshot.equals(that.dataSnapshot()))
           && (this.previousChildName == null ? that.previousChildName() == null : this.previousChildName.equals(that.previousChildName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The order of the steps matters: mixing the name before the snapshot generally gives a
    // different result for the same fields.
    int h = 1;
    h *= 1000003;
    h ^= dataSnapshot.hashCode();
    h *= 1000003;
    h ^= (previousChildName == null) ? 0 : previousChildName.hashCode();
    return h;
  }

}
