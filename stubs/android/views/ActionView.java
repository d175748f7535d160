/*
 * Stand-in for an unknown library receiver that a consumer (MultiCallback.accept) hands a message
 * with its model and parameters to: bindAction takes them.
 */
package views;

import params.ActionParams;

public interface ActionView {
    void bindAction(Object message, ActionModel model, ActionParams params);
}
