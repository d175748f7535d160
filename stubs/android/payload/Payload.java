/*
 * Stand-in for the unknown value that a records.NamedRecord carries with its name.
 */
package payload;

public class Payload {
}
