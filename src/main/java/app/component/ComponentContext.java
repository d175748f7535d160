/*
 * Two library roles under one name: Firebase's ComponentContainer, which a component factory reads
 * its dependencies from, and datatransport's Transport, whose send hands an event to the backend.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;

import app.transport.TransportEvent;

public interface ComponentContext extends ComponentContainer {
    void send(TransportEvent event);
}
