/*
 * The reload callback under the name the PlayBox home's dialog handler uses.
 */
package app.nav;

public interface ReloadListener extends FilterViewHolder {
}
