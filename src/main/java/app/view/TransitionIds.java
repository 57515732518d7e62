package app.view;

/**
 * View tag keys used by the transition helpers; they are the transitions library's own ids.
 */
public final class TransitionIds {
    public static final int transitionName = com.transitionseverywhere.R.id.transitionName;

    private TransitionIds() {
    }
}
