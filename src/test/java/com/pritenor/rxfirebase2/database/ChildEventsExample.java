package com.pritenor.rxfirebase2.database;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 * Writes each {@code key=value} argument under {@code items} and prints the event that each child
 * callback turns into. The access token stands in for Firebase sign-in, and nothing has to listen
 * at the database URL: Firebase raises child events for local writes.
 */
public class ChildEventsExample {

  public static void main(String[] args) throws InterruptedException {
    FirebaseApp app = FirebaseApp.initializeApp(FirebaseOptions.builder()
        .setCredentials(GoogleCredentials.create(new AccessToken("owner", new Date(Long.MAX_VALUE))))
        .setDatabaseUrl(System.getProperty("databaseUrl", "http://localhost:9000?ns=example"))
        .build());
    DatabaseReference items = FirebaseDatabase.getInstance(app).getReference("items");
    items.orderByValue().addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        System.out.println(ChildAddEvent.create(snapshot, previousChildName));
      }

      @Override
      public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        System.out.println(ChildChangeEvent.create(snapshot, previousChildName));
      }

      @Override
      public void onChildRemoved(DataSnapshot snapshot) {
      }

      @Override
      public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        System.out.println(ChildMoveEvent.create(snapshot, previousChildName));
      }

      @Override
      public void onCancelled(DatabaseError error) {
        System.err.println(error);
      }
    });
    DatabaseReference last = null;
    for (String arg : args) {
      String[] keyValue = arg.split("=", 2);
      last = items.child(keyValue[0]);
      last.setValueAsync(keyValue[1]);
    }
    if (last != null) {
      // Events are raised in order, so this fires after those of the last write.
      CountDownLatch raised = new CountDownLatch(1);
      last.addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
          raised.countDown();
        }

        @Override
        public void onCancelled(DatabaseError error) {
          System.err.println(error);
          raised.countDown();
        }
      });
      raised.await();
    }
    app.delete();
  }
}
