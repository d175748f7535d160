/*
 * Keeps the resume state of one suspended call in public fields: invokeSuspend stores the value it
 * was resumed with, sets label's sign bit with an OR (label 1 becomes 0x80000001), and re-enters
 * the function's execute with this same object.
 */
package app.coroutine;

import dialog.DialogHolder;

import model.Item;

import sj.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;
    public final DialogHolder function;
    public Item[] savedLocals;

    public Item[] spilledLocals;

    public String tempString;

    public Object result;

    public DialogHolder scope;

    public SuspendContinuation(DialogHolder function, c_2 completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(this);
    }
}
