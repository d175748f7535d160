/*
 * protobuf-lite's Internal.ProtobufList under its R8 name.
 */
package com.google.protobuf;

public interface x_2 extends Internal.ProtobufList<Object> {
}
