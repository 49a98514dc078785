// Stand-in for Google Mobile Ads' VideoOptionsParcel: wraps the video options for the native-ad options.
package adremote;

import adloader.Options;

public final class OptionsWrapper {
    public final Options options;

    public OptionsWrapper(Options options) {
        this.options = options;
    }
}
