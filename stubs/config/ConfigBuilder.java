// Stand-in for Google Mobile Ads' AdRequest.Builder: nothing to set, since no ad server is asked.
package config;

public final class ConfigBuilder {
}
