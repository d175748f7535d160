/*
 * Stand-in for an R8-merged class whose static int PaddingInsetsListener.init reads only for its
 * class initialisation (which library it belongs to is not known).
 */
package k9;

public final class l_2 {
    public static int c;

    private l_2() {
    }
}
