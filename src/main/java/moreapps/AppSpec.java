package moreapps;

/**
 * A promoted app as listed in the code: name, store id (package name) and whether it is featured.
 */
public final class AppSpec {
    public final String name;
    public String id;
    public boolean featured;

    public AppSpec(String name) {
        this.name = name;
    }
}
