/*
 * One season of a series (or one tab of the catch-up screen): its id and name.
 */
package model;

public class SeasonItem {

    public String id;
    public String name;
}
