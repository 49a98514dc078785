// Stand-in for a Google Mobile Ads mediation listener interface: a marker type only; no mediation runs here.
package h4;

public interface k_2 {
}
