// Stand-in for FirebaseApp: holds its options; there is no Firebase backend here.
package i7;

public final class g_2 {
    public final Options c;

    public g_2(String applicationId, String gcmSenderId) {
        this.c = new Options(applicationId, gcmSenderId);
    }

    // checkNotDeleted: an app is never deleted here, so there is nothing to check.
    public void a() {
    }

    public static final class Options {
        public final String b; // application id
        public final String e; // GCM sender id

        Options(String applicationId, String gcmSenderId) {
            this.b = applicationId;
            this.e = gcmSenderId;
        }
    }
}
