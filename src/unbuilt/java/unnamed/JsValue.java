/*
 * Common interface for script values: conversion to string, boolean and double, key iteration,
 * method calls in a scope, and copying. It also holds shared constants for undefined, null, true,
 * false, the empty string and the continue, break and return control signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL = new NullValue();
    ControlSignal CONTINUE = new ControlSignal("continue");
    ControlSignal BREAK = new ControlSignal("break");
    ControlSignal RETURN = new ControlSignal("return");
    BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
    BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
    StringValue EMPTY_STRING = new StringValue("");

    String asString();

    Boolean toBoolean();

    Double toDouble();

    Iterator keyIterator();

    JsValue invokeMethod(String name, ScriptScope scope, ArrayList arguments);

    JsValue copy();
}
