package com.google.android.material.search;

/**
 * Runnable that calls a static method, chosen by the selector, on the target given at
 * construction.
 */
public final class Oooo000_2 implements Runnable {
    public final int OooO00o;
    public final Object OooO0O0;

    /**
     * The target's type is checked only when run executes, so a mismatch throws ClassCastException
     * there.
     */
    public Oooo000_2(int selector, Object target) {
        this.OooO00o = selector;
        this.OooO0O0 = target;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0: {
                SearchViewAnimationHelper.OooO0Oo((SearchViewAnimationHelper)this.OooO0O0);
                return;
            }
            case 1: {
                SearchViewAnimationHelper.OooO00o((SearchViewAnimationHelper)this.OooO0O0);
                return;
            }
        }
        // Selectors other than 0 and 1 need the target to be a SearchBar.
        SearchBar.OooO0O0((SearchBar)this.OooO0O0);
    }
}
