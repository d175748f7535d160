/*
 * Firebase's ComponentFactory: create is provideDisplay.
 */
package app.display;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.component.ComponentContext;

/**
 * create passes Firebase's container on to provideDisplay as a ComponentContext, so a container of
 * any other type fails with a ClassCastException before provideDisplay runs.
 */
public interface DisplayFactory extends ComponentFactory<Object> {
    Object provideDisplay(ComponentContext container);

    @Override
    default Object create(ComponentContainer container) {
        return provideDisplay((ComponentContext) container);
    }
}
