// Stand-in for Minecraft. Each player has a client, in the server's JVM.
package net.minecraft.client;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Map<ServerPlayer, Minecraft> CLIENTS = new HashMap<>();
    private static Minecraft instance;
    /** The player this client plays. */
    public final ServerPlayer owner;
    public Screen screen;

    private Minecraft(ServerPlayer owner) { this.owner = owner; }

    public static Minecraft getInstance() { return instance; }

    /** Makes that player's client the one acting, and returns it. */
    public static Minecraft of(ServerPlayer player) { return instance = CLIENTS.computeIfAbsent(player, Minecraft::new); }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) {
            owner.print("screen closed");
            return;
        }
        screen.init(this, 427, 240);
        owner.print("screen " + screen.getTitle().getString() + screen.children().stream()
                .map(button -> " [" + button.getMessage().getString() + "]").collect(Collectors.joining()));
    }
}
