// Stand-in for Google Mobile Ads' remote-creator converter: turns a module's created instance into its interface.
package dynamite;

public interface DynamiteLoader {
    Object zza(Object instance) throws Exception;
}
