// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

final class TournamentMatchActions {
    private TournamentMatchActions() {
    }

    static void register(StandInServer server) {
    }
}
