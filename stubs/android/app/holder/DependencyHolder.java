/*
 * Stand-in for Glide's DecodeJob (package-private in the served library) as its pool factory
 * builds it: a job over a disk-cache provider and the pool it returns to.
 */
package app.holder;

import app.component.Dependency;
import app.session.SessionHolder;

public class DependencyHolder {
    public final Dependency diskCacheProvider;
    public final SessionHolder pool;

    public DependencyHolder(Dependency diskCacheProvider, SessionHolder pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
