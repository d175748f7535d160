/*
 * Stand-in for FCM's token Store: the preferences that hold each sender's token.
 */
package tokens;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
