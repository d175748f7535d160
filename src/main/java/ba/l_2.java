/*
 * OkHttp's Request, made from its builder (ba.t_2).
 */
package ba;

public class l_2 extends core.Request {
    public l_2(t_2 builder) {
        super(builder);
    }
}
