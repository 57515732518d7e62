// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

final class DashboardActions {
    private DashboardActions() {
    }

    static void register(StandInServer server) {
    }
}
