/*
 * Stand-in for an R8-merged class filed under Glide's package whose role is not known: the second
 * argument of SessionHolder's registry constructor, which ignores it.
 */
package com.bumptech.glide;

public class l_2 {
}
