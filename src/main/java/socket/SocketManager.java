/*
 * The socket.io client's Manager as the reconnect step sees it: skipReconnect stops reconnecting,
 * backoff counts the attempts, logger is the manager's logger.
 */
package socket;

import java.net.URI;
import java.util.logging.Logger;

import io.socket.backo.Backoff;
import io.socket.client.Manager;

public class SocketManager extends Manager {
    public static final Logger logger = Logger.getLogger(Manager.class.getName());

    public boolean skipReconnect;
    public final Backoff backoff = new Backoff();

    public SocketManager(URI uri, Manager.Options options) {
        super(uri, options);
    }
}
