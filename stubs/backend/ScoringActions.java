// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

final class ScoringActions {
    private ScoringActions() {
    }

    static void register(StandInServer server) {
    }
}
