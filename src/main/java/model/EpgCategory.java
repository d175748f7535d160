/*
 * One row of the two-pane guide: type "logo" for a row of channel logos, "listings" for a row of
 * programmes, anything else for a progress row; children holds the row's channels or programmes.
 */
package model;

import java.util.List;

public class EpgCategory {

    public String type;
    public List children;
}
