/*
 * androidx.activity's ActivityResultCallback under its shrunk name; b is onActivityResult.
 */
package g;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {

    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
