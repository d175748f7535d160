/*
 * What a kind-2 CallbackHandler forwards its position calls to: a list with a current position
 * and the item at each position.
 */
package app.source;

import app.entry.PositionItem;

public interface PositionSource {
    void setPosition(int position);

    long getPosition();

    PositionItem getItem(int position);
}
