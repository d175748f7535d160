/*
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder under its R8 name, as the Firebase
 * In-App Messaging analytics stand-in uses it: t is the message being built, c() readies it for
 * changes (copyOnWrite; the stand-in message is never shared, so there is nothing to copy) and a()
 * builds it.
 */
package com.google.protobuf;

public class t_2 {
    public final Object t;

    public t_2(Object message) {
        this.t = message;
    }

    public void c() {
    }

    public Object a() {
        return t;
    }
}
