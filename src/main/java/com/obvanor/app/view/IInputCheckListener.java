/*
 * Callback through which the form input layouts report their trimmed text after each edit.
 */
package com.obvanor.app.view;

public interface IInputCheckListener {
    void onChange(String content);
}
