// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

final class FeedActions {
    private FeedActions() {
    }

    static void register(StandInServer server) {
    }
}
