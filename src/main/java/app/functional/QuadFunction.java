package app.functional;

/** Four-arity function. */
public interface QuadFunction extends app.core.BaseFunction {
    /** Applies the function to the arguments. */
    Object invoke(Object a, Object b, Object c, Object d);
}
