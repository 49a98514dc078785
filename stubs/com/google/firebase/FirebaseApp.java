// Stand-in for FirebaseApp: holds its options; there is no Firebase backend here.
package com.google.firebase;

public final class FirebaseApp {
    public final Options options;

    public FirebaseApp(String applicationId, String gcmSenderId) {
        this.options = new Options(applicationId, gcmSenderId);
    }

    // An app is never deleted here, so there is nothing to check.
    public void checkNotDeleted() {
    }

    public static final class Options {
        public final String applicationId;
        public final String gcmSenderId;

        Options(String applicationId, String gcmSenderId) {
            this.applicationId = applicationId;
            this.gcmSenderId = gcmSenderId;
        }
    }
}
