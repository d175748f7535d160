/*
 * What is left of a stripped logger: a shared Random that some catch blocks still read.
 */
package dl;

import java.util.Random;

public final class d_2 {

    public static final Random a = new Random();

    private d_2() {
    }
}
