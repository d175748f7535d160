/*
 * Stand-in for the unknown record that app.media.AppInitializer's array function (kind 16) builds
 * from a name and a payload.
 */
package records;

import payload.Payload;

public class NamedRecord {
    public final String name;
    public final Payload payload;

    public NamedRecord(String name, Payload payload) {
        this.name = name;
        this.payload = payload;
    }
}
