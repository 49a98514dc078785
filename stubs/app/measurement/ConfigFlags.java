// Stand-in for GA measurement's config flag table (only the flag used here).
package app.measurement;

public final class ConfigFlags {
    public static final ConfigFlag DEFERRED_DEEP_LINK_PARAMS = new ConfigFlag("measurement.deferred_deep_link.params", true);
}
