/*
 * Wraps one child-changed event as an immutable value: a DataSnapshot that must be present and a
 * previous child name that may be null, both returned unchanged by the ChildChangeEvent accessors.
 * Equality and hashing combine both fields, so events that are equal also produce the same hash in
 * hash-based collections.
 */
package com.pritenor.rxfirebase2.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

final class AutoValue_ChildChangeEvent extends ChildChangeEvent {

  private final DataSnapshot dataSnapshot;

  private final String previousChildName;

  AutoValue_ChildChangeEvent(
      DataSnapshot dataSnapshot,
      @Nullable String previousChildName) {
    // Checking here keeps every later method free of null checks on the snapshot.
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
    return "ChildChangeEvent{"
        + "dataSnapshot=" + dataSnapshot + ", "
        + "previousChildName=" + previousChildName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChildChangeEvent and reads its fields through accessors, and two null names are
    // treated as equal.
    if (o instanceof ChildChangeEvent) {
      ChildChangeEvent that = (ChildChangeEvent) o;
      return (this.dataSnapshot.equals(that.dataSnapshot()))
           && (this.previousChildName == null ? that.previousChildName() == null : this.previousChildName.equals(that.previousChildName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with a null name
    // contributing 0.
    int h = 1;
    h *= 1000003;
    h ^= dataSnapshot.hashCode();
    h *= 1000003;
    h ^= (previousChildName == null) ? 0 : previousChildName.hashCode();
    return h;
  }

}
