// Part of the server stand-in: see register() for the paths it answers.
package stubserver;

class StatsRoutes {
    static void register(StubServer s) {
    }
}
