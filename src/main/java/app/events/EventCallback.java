/*
 * RxJava's Consumer under a readable name: the in-app messaging callbacks that CallbackAdapter
 * takes the fetched campaigns in by.
 */
package app.events;

import io.reactivex.functions.Consumer;

public interface EventCallback extends Consumer<Object> {
}
