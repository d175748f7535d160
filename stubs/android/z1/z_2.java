/*
 * Stand-in for an R8-merged media3 class whose handler messages 1 to 4 (HandlerCallback's default
 * kind) each run one of its actions g, h, i and j (which class it is is not known).
 */
package z1;

public class z_2 {

    public interface Action {
        void a();
    }

    public Action g;
    public Action h;
    public Action i;
    public Action j;
}
