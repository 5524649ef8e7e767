// Stand-in for the mobile_scanner plugin (a callback of one value).
package cb;

public interface k_2 extends de.l_2 {
}
