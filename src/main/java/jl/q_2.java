/*
 * OpenTelemetry's Advice.AdviceBuilder under its R8 name: a is the advice given so far (none by
 * default).
 */
package jl;

public class q_2 {
    public Object a;
}
