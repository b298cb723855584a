/*
 * Wraps four static MaterialDynamicColors methods as a single Function over DynamicScheme. The
 * selector fixed at construction picks the target, and apply casts its input and forwards it
 * there.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class Oooo0_2 implements Function {
    public final int selector;

    public Oooo0_2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return MaterialDynamicColors.o0OoO0o((DynamicScheme)obj);
            }
            case 1: {
                return MaterialDynamicColors.o000Oo0o((DynamicScheme)obj);
            }
            case 2: {
                return MaterialDynamicColors.OooO0OO((DynamicScheme)obj);
            }
        }
        // Selectors 0, 1 and 2 have their own cases, and any other value, such as 3 or -1, ends
        // here.
        return MaterialDynamicColors.o00Ooo((DynamicScheme)obj);
    }
}
