/*
 * Stand-in for an unknown library type that CallbackAdapter's kind-16 constructor takes as its
 * target; no callback of that kind is left, and nothing of it is called.
 */
package app.output;

public class OutputTarget {
}
