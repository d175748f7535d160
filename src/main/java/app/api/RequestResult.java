/*
 * The result of a request that app.api.DispatchRunnable opcode 1 hands to a RequestHandler.
 */
package app.api;

public class RequestResult {
}
