/*
 * The fragment library's BackStackRecord (a FragmentTransaction) under its shrunk name:
 * c(containerViewId, fragment, tag, op) adds the fragment (op 1) or replaces the container's
 * fragments with it (op 2), and e(allowStateLoss) commits.
 */
package androidx.fragment.app;

public final class a_2 {

    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void c(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
