/*
 * Receives a channel's programme guide for the second EPG screen: onStart before the load, then
 * onEpgLoaded with the entries, or null when none could be read.
 */
package app.listener;

import java.util.ArrayList;

public interface EventCallback extends StartCallback {
    void onEpgLoaded(ArrayList items);
}
