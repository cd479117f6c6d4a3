/*
 * Holds one child-added event as an immutable pair: a required DataSnapshot and an optional
 * previous child name, both exposed through the ChildAddEvent accessors. The constructor rejects a
 * null snapshot, so equals, hashCode and toString can dereference it freely, while every use of
 * the name checks for null first.
 */
package com.pritenor.rxfirebase2.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

final class AutoValue_ChildAddEvent extends ChildAddEvent {

  private final DataSnapshot dataSnapshot;

  private final String previousChildName;

  AutoValue_ChildAddEvent(
      DataSnapshot dataSnapshot,
      @Nullable String previousChildName) {
    // A null snapshot fails at construction rather than later inside equals or hashCode.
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
    return "ChildAddEvent{"
        + "dataSnapshot=" + dataSnapshot + ", "
        + "previousChildName=" + previousChildName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChildAddEvent counts and is compared through its accessors, and a null name equals only
    // another null name.
    if (o instanceof ChildAddEvent) {
      ChildAddEvent that = (ChildAddEvent) o;
      return (this.dataSnapshot.equals(that.dataSnapshot()))
           && (this.previousChildName == null ? that.previousChildName() == null : this.previousChildName.equals(that.previousChildName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, so with a null name the result is (1000003 ^ snapshotHash) * 1000003, wrapping
    // on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= dataSnapshot.hashCode();
    h *= 1000003;
    h ^= (previousChildName == null) ? 0 : previousChildName.hashCode();
    return h;
  }

}
