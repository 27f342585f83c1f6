// Stand-in for Firebase Performance Monitoring's URLConnection wrapper (firebase-perf is not
// served): a monitoring service, so the connection is handed back unwatched.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

  /** Returns the connection that would be timed. */
  public static Object instrument(Object connection) {
    return connection;
  }
}
