// Stand-in for Google Mobile Ads' internal ad-loader-builder delegate: keeps the native-ad options; no remote call is made.
package adloader;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbes;

public final class AdLoaderDelegate {
    public zzbes nativeOptions;

    public void setNativeOptions(zzbes options) throws RemoteException {
        this.nativeOptions = options;
    }
}
