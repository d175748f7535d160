/*
 * okio's Timeout under its short name.
 */
package app.codec;

import okio.Timeout;

public class l0_2 extends Timeout {
}
