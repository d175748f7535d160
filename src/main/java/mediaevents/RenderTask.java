/*
 * The render step that media3-ui's PlayerView runs inside a surface sync (a Runnable).
 */
package mediaevents;

public interface RenderTask extends Runnable {
}
