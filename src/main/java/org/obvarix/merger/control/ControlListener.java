/*
 * A callback pair that reports whether an operation succeeded or failed, and @Keep stops code
 * shrinking from removing or renaming it.
 */
package org.obvarix.merger.control;

import androidx.annotation.Keep;

@Keep
public interface ControlListener {
    void success();
    void fail();
}
