// Stand-in for the host: FML loading the mod, and the integrated server. Not the real game.
package standin;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The launcher: loads the mod as FML does, starts the integrated server and plays the actions typed
 * on standard input, one a line (see the README). End of input stops the server, which saves its data.
 */
public final class Game {
    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)), Path.of("run"));
    }

    /** Boots the game with its world saved under {@code worldDir} and plays every line of {@code input}. */
    public static void run(BufferedReader input, Path worldDir) throws Exception {
        Path root = Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        IEventBus modBus = new EventBus();
        List<ResourceLocation> dimensions = new ArrayList<>();
        List<Path> paths;
        try (var walk = Files.walk(root)) {
            paths = walk.toList();
        }
        for (Path path : paths) {
            String file = root.relativize(path).toString().replace('\\', '/');
            Matcher dimension = Pattern.compile("data/(.+)/dimension/(.+)\\.json").matcher(file);
            if (dimension.matches()) dimensions.add(new ResourceLocation(dimension.group(1), dimension.group(2)));
            if (!file.endsWith(".class")) continue;
            Class<?> type = Class.forName(file.replace(".class", "").replace('/', '.'), false, Game.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) {
                // Takes the first public constructor and gives any parameter that is not IEventBus
                // a new ModContainer; FML also supplies Dist and rejects parameter types it does
                // not know.
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? modBus : new ModContainer()).toArray());
            }
            // Every subscriber class goes on the game bus, whatever bus or side its annotation
            // names, where FML honours both.
            if (type.isAnnotationPresent(EventBusSubscriber.class)) NeoForge.EVENT_BUS.register(type);
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        MinecraftServer server = new MinecraftServer(worldDir, dimensions);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" +", 2);
            if (words.length < 2) continue;
            ServerPlayer player = server.getPlayerList().getPlayerByName(words[0]);
            if (player == null) { // a new name joins at spawn, the first one as an operator
                List<ServerPlayer> players = server.getPlayerList().getPlayers();
                player = new ServerPlayer(server, words[0], players.isEmpty() ? 4 : 0);
                player.print("joined" + (players.isEmpty() ? " as operator" : ""));
                players.add(player);
            }
            try {
                act(server, player, words[1]);
            } catch (RuntimeException e) {
                player.print("cannot " + words[1] + ": " + e.getMessage());
            }
        }
        server.stopServer();
    }

    private static void act(MinecraftServer server, ServerPlayer player, String action) {
        String[] words = action.split(" +");
        switch (action.startsWith("/") ? "/" : words[0]) {
            case "/" -> {
                try {
                    server.getCommands().getDispatcher().execute(action.substring(1), player.createCommandSourceStack());
                } catch (CommandSyntaxException e) {
                    player.sendSystemMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED));
                }
            }
            case "give" -> {
                Item item = DeferredRegister.ITEM_REGISTRY.get(ResourceLocation.parse(words[1]));
                player.setItemInHand(MAIN_HAND, new ItemStack(item, Math.min(Integer.parseInt(words[2]), item.getDefaultMaxStackSize())));
                player.print("holds " + player.getItemInHand(MAIN_HAND).getCount() + " " + words[1]);
            }
            case "use" -> {
                var result = player.getItemInHand(MAIN_HAND).getItem().use(player.level(), player, MAIN_HAND);
                player.setItemInHand(MAIN_HAND, result.getObject());
                player.print("use " + result.getResult() + ", holds " + result.getObject().getCount());
            }
            case "click" -> NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos(words)));
            case "look" -> player.print("sees " + player.level().getBlockState(pos(words)) + " at " + action.substring(5));
            case "press" -> Objects.requireNonNull(Minecraft.of(player).screen, "no screen is open").children().stream()
                    .filter(button -> button.getMessage().getString().equals(action.substring(6))).findFirst().orElseThrow().onPress();
            default -> player.print("unknown action " + action);
        }
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
