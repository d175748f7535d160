/*
 * CategoryActionsCallback under the name CallbackHandler implements it by.
 */
package app.listener;

import app.nav.CategoryActionsCallback;

public interface CategoryCallback extends CategoryActionsCallback {
}
