/*
 * WorkManager's WorkRequest (androidx.work.WorkRequest) under its R8 name.
 */
package androidx.work;

import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public abstract class m0_2 extends WorkRequest {
    public m0_2(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
