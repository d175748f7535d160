/*
 * ZXing's WriterException under the name the QR screens catch (WriterException itself is final):
 * the text could not be encoded. It carries the WriterException as its cause.
 */
package oa;

public final class a_2 extends Exception {

    public a_2(Throwable cause) {
        super(cause);
    }
}
