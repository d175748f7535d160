/*
 * Stand-in for the network type listener of media3's DefaultBandwidthMeter (private in media3)
 * under its R8 name: a is the meter.
 */
package z2;

public class e_2 {
    public final f_2 a;

    public e_2(f_2 meter) {
        this.a = meter;
    }
}
