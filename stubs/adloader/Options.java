// Stand-in for Google Mobile Ads' VideoOptions: the start-muted flag taken from its builder.
package adloader;

public final class Options {
    public final boolean enabled;

    public Options(OptionsBuilder builder) {
        this.enabled = builder.enabled;
    }
}
