/*
 * Adapts static MaterialDynamicColors methods to the java.util.function.Function interface, so one
 * class can stand in for many different functions from a DynamicScheme to a result. Each instance
 * is bound to one target by the integer it is given at construction. apply only casts its input
 * and forwards it to that method, then returns whatever the method returns.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class Oooo000_2 implements Function {
    /**
     * Chooses which method apply forwards to. The field is final, so an instance calls the same
     * target for its whole life. Values 0 to 28 each have their own case, and every other value,
     * including negatives, reaches the fallback after the switch.
     */
    public final int selector;

    public Oooo000_2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        // The raw Function type means the input arrives as an Object, and each branch casts it to
        // DynamicScheme. Passing any other type throws ClassCastException before the target runs.
        // For example, selector 3 forwards to OooO0Oo, while selector 29 or -1 matches no case.
        switch (this.selector) {
            case 0: {
                return MaterialDynamicColors.o0000OO0((DynamicScheme)obj);
            }
            case 1: {
                return MaterialDynamicColors.o0000o0((DynamicScheme)obj);
            }
            case 2: {
                return MaterialDynamicColors.o0000o0o((DynamicScheme)obj);
            }
            case 3: {
                return MaterialDynamicColors.OooO0Oo((DynamicScheme)obj);
            }
            case 4: {
                return MaterialDynamicColors.o000((DynamicScheme)obj);
            }
            case 5: {
                return MaterialDynamicColors.oo0o0Oo((DynamicScheme)obj);
            }
            case 6: {
                return MaterialDynamicColors.OooOOOo((DynamicScheme)obj);
            }
            case 7: {
                return MaterialDynamicColors.o0000OoO((DynamicScheme)obj);
            }
            case 8: {
                return MaterialDynamicColors.o000Oo0((DynamicScheme)obj);
            }
            case 9: {
                return MaterialDynamicColors.o000Oo0O((DynamicScheme)obj);
            }
            case 10: {
                return MaterialDynamicColors.o000OooO((DynamicScheme)obj);
            }
            case 11: {
                return MaterialDynamicColors.o00000o0((DynamicScheme)obj);
            }
            case 12: {
                return MaterialDynamicColors.o000OO00((DynamicScheme)obj);
            }
            case 13: {
                return MaterialDynamicColors.o0000OO((DynamicScheme)obj);
            }
            case 14: {
                return MaterialDynamicColors.OooOo((DynamicScheme)obj);
            }
            case 15: {
                return MaterialDynamicColors.OooOoOO((DynamicScheme)obj);
            }
            case 16: {
                return MaterialDynamicColors.o0000oo0((DynamicScheme)obj);
            }
            case 17: {
                return MaterialDynamicColors.OooO((DynamicScheme)obj);
            }
            case 18: {
                return MaterialDynamicColors.o000o00((DynamicScheme)obj);
            }
            case 19: {
                return MaterialDynamicColors.o000O0o0((DynamicScheme)obj);
            }
            case 20: {
                return MaterialDynamicColors.o0OOO0o((DynamicScheme)obj);
            }
            case 21: {
                return MaterialDynamicColors.OooOO0O((DynamicScheme)obj);
            }
            case 22: {
                return MaterialDynamicColors.OooOoo((DynamicScheme)obj);
            }
            case 23: {
                return MaterialDynamicColors.o000o00O((DynamicScheme)obj);
            }
            case 24: {
                return MaterialDynamicColors.o000O0((DynamicScheme)obj);
            }
            case 25: {
                return MaterialDynamicColors.Oooo0o0((DynamicScheme)obj);
            }
            case 26: {
                return MaterialDynamicColors.o000O((DynamicScheme)obj);
            }
            case 27: {
                return MaterialDynamicColors.o000Oo((DynamicScheme)obj);
            }
            case 28: {
                return MaterialDynamicColors.o0ooOoO((DynamicScheme)obj);
            }
        }
        // This default branch is reached only when selector is outside 0 to 28, which gives 30
        // reachable targets in all.
        return MaterialDynamicColors.Oooo0o((DynamicScheme)obj);
    }
}
