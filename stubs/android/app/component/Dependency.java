/*
 * Stand-in for Glide's DecodeJob.DiskCacheProvider (package-private in the served library): what a
 * decode job takes its disk cache from.
 */
package app.component;

public interface Dependency {
}
