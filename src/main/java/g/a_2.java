/*
 * androidx.activity's ActivityResult under its shrunk name: s is the result code and t the data.
 * It is the same result that app.result.ActivityResult names, so it builds on that class.
 */
package g;

import android.content.Intent;

public final class a_2 extends app.result.ActivityResult {

    public final int s;
    public final Intent t;

    public a_2(int resultCode, Intent data) {
        super(resultCode, data);
        s = resultCode;
        t = data;
    }
}
