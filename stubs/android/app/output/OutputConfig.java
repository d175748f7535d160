/*
 * Stand-in for an unknown library type that CallbackAdapter's kind-16 constructor takes and does
 * not keep.
 */
package app.output;

public class OutputConfig {
}
