// Part of the server stand-in: see register() for the paths it answers.
package stubserver;

class PreviewRoutes {
    static void register(StubServer s) {
    }
}
