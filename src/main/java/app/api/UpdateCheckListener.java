/*
 * UpdateCheckCallback under the name that StreamPipeline implements.
 */
package app.api;

public interface UpdateCheckListener extends UpdateCheckCallback {
}
