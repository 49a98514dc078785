// Stand-in for Google Mobile Ads' AdRequest: an empty request; the ads stand-in never fills it.
package config;

public final class DefaultConfig {
    public DefaultConfig(ConfigBuilder builder) {
    }
}
