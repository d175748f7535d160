/*
 * The reload confirmation under the third name the PlayBox home's dialog handler uses.
 */
package app.nav;

public interface ConfirmListener extends FilterViewHolder {
}
