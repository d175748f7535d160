/*
 * Takes a request's result once it is handed on (app.api.DispatchRunnable opcode 1 posts it).
 */
package app.api;

public interface RequestHandler {
    void handle(RequestResult result);
}
