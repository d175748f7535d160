/*
 * The reload confirmation as the Christmas, Glossy, OneUI and VUI home callbacks implement it,
 * with the step named onAction.
 */
package nav;

public interface ConfirmListener extends app.nav.FilterViewHolder {
    void onAction();

    @Override
    default void onReload() {
        onAction();
    }
}
