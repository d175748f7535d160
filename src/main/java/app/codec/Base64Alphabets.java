/*
 * Builds the standard Base64 encoding table once, in a static initializer, and exposes it as
 * ENCODE_TABLE; the URL-safe table built next is not kept.
 */
package app.codec;

import app.registry.Crypto;

public abstract class Base64Alphabets {
    public static final byte[] ENCODE_TABLE;

    static {
        // Touches Keys so that it is initialized first.
        Keys keys = Keys.INSTANCE;
        ENCODE_TABLE = Crypto.createTable("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;
        Crypto.createTable("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
