package com.google.firebase.messaging;

/** Stand-in for Firebase Cloud Messaging (push service, not served here): never receives and never syncs. */
public class FirebaseMessaging {
    /** Whether auto-init is on: never, so no topic sync is scheduled. */
    public boolean isAutoInitEnabled() {
        return false;
    }
}
