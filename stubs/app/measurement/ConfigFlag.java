// Stand-in for a GA measurement config flag: a name and its default.
package app.measurement;

public final class ConfigFlag {
    public final String name;
    public final boolean defaultValue;

    public ConfigFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
