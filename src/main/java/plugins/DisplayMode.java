/*
 * Lists the three display modes a platform view creation request carries.
 */
package plugins;

public enum DisplayMode {
    HYBRID_ONLY,
    TEXTURE_WITH_VIRTUAL_FALLBACK,
    TEXTURE_WITH_HYBRID_FALLBACK
}
