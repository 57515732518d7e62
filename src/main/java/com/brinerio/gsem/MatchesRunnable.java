/*
 * Deferred call that, when run, passes the four strings captured at construction, in the same
 * order, to the fragment's refreshMatch, so that call can be scheduled as a Runnable.
 */
package com.brinerio.gsem;

class MatchesRunnable implements Runnable {

    final LocalMatchesFragment fragment;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    MatchesRunnable(LocalMatchesFragment fragment, String firstArg, String secondArg, String thirdArg, String fourthArg) {
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run() {
        fragment.refreshMatch(firstArg, secondArg, thirdArg, fourthArg);
    }
}
