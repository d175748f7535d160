package app.functional;

/** Marker-typed action. */
public interface MarkerAction extends app.core.BaseFunction {
}
