/*
 * Packages a deferred call on a search widget as a Runnable, so it can be queued and run later
 * without arguments. The selector picks which static method runs, and target is the object handed
 * to it.
 */
package com.google.android.material.search;

public final class Oooo000_2 implements Runnable {
    public final int selector;
    public final Object target;

    public Oooo000_2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0: {
                SearchViewAnimationHelper.OooO0Oo((SearchViewAnimationHelper)this.target);
                return;
            }
            case 1: {
                SearchViewAnimationHelper.OooO00o((SearchViewAnimationHelper)this.target);
                return;
            }
        }
        // Any selector other than 0 or 1 lands here, so target must then be a SearchBar. For 0 or
        // 1 it must be a SearchViewAnimationHelper, or the cast throws ClassCastException.
        SearchBar.OooO0O0((SearchBar)this.target);
    }
}
