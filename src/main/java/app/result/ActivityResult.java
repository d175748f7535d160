/*
 * androidx.activity's ActivityResult under the name CallbackAdapter reads it by: the result code
 * and the data intent. g.a_2, the shrunk name of the same result, builds on it.
 */
package app.result;

import android.content.Intent;

public class ActivityResult {

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
