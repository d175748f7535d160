/*
 * The mutable list that Wire's message adapters collect repeated fields in, under its R8 name.
 */
package se;

import java.util.ArrayList;

public class d_2 extends ArrayList<Object> {
}
