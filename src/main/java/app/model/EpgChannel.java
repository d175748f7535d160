/*
 * One channel row of the guide timeline: its programmes and whether they are still loading.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class EpgChannel {

    public List<EpgEntry> entries = new ArrayList<>();
    public boolean loading;
}
