/*
 * androidx.core's InputContentInfoCompat under the name CallbackHandler takes: the content an
 * input method commits, whose implementation CallbackHandler keeps in its target.
 */
package app.inputcontent;

public interface InputContentProvider {
}
