/*
 * Glide's FactoryPools.Poolable under the name this code uses. getVerifier() is its StateVerifier,
 * whose recycled flag (released here) the pool sets on release and clears on acquire; Glide keeps
 * that setter to its own package, so the flag is held here.
 */
package factory;

public interface Poolable {

    Verifier getVerifier();

    final class Verifier {
        public boolean released;
    }
}
