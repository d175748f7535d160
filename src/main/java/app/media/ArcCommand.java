/*
 * Multiplies the two arguments, begins the command with that value plus 180 and 90, then draws a
 * line to (value, 0); for 4 and 0.5 the line ends at (2, 0).
 */
package app.media;

public final class ArcCommand extends com.bumptech.glide.c_2 {
    @Override
    public final void i(PathBuilder command, float argument1, float argument2) {
        float arcToFinal = argument2 * argument1;
        command.begin(arcToFinal, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0d));
        double d = arcToFinal;

        command.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0d)) * d));
    }
}
