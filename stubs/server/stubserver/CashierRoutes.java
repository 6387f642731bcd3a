// Part of the server stand-in: see register() for the paths it answers.
package stubserver;

class CashierRoutes {
    static void register(StubServer s) {
    }
}
