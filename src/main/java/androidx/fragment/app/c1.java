/*
 * The shrunk class that stands for the ActivityResultContracts the screens register, chosen by
 * kind: 2 is RequestPermission (permission name to Boolean), 3 is StartActivityForResult (Intent
 * to g.a_2, the shrunk ActivityResult).
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Picks one of two stock AndroidX activity-result contracts by kind. Kind 2 requests a runtime
 * permission and yields a Boolean; any other kind launches an Intent and yields a g.a_2 made from
 * the result code and data. Each method builds a fresh stock contract and delegates to it, so the
 * input must be a String permission name or an Intent to match the kind, or the cast fails.
 */
public final class c1 extends ActivityResultContract<Object, Object> {

    private final int kind;

    public c1(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 2) {
            return new ActivityResultContracts.RequestPermission().createIntent(context, (String) input);
        }
        return new ActivityResultContracts.StartActivityForResult().createIntent(context, (Intent) input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == 2) {
            SynchronousResult<Boolean> result = new ActivityResultContracts.RequestPermission().getSynchronousResult(context, (String) input);
            // Only the permission contract can answer without launching, when the permission is
            // already granted. Its Boolean is rewrapped, and null still means the request must be
            // launched.
            return result == null ? null : new SynchronousResult<>(result.getValue());
        }
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 2) {
            return new ActivityResultContracts.RequestPermission().parseResult(resultCode, intent);
        }
        ActivityResult result = new ActivityResultContracts.StartActivityForResult().parseResult(resultCode, intent);
        return new g.a_2(result.getResultCode(), result.getData());
    }
}
