// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package app.updates;

public interface UpdateListener {
    void onConsentInfoUpdateSuccess();
}
