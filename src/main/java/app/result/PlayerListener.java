/*
 * androidx.activity's ActivityResultCallback under the name CallbackAdapter implements;
 * onPermissionResult is onActivityResult.
 */
package app.result;

import androidx.activity.result.ActivityResultCallback;

public interface PlayerListener extends ActivityResultCallback<Object> {

    void onPermissionResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onPermissionResult(result);
    }
}
