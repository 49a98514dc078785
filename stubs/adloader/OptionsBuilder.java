// Stand-in for Google Mobile Ads' VideoOptions.Builder: the start-muted flag.
package adloader;

public final class OptionsBuilder {
    public boolean enabled;
}
