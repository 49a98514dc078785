// Stand-in for Kotlin's Function1.
package functions;

public interface Function1 {
    Object invoke(Object p1);
}
