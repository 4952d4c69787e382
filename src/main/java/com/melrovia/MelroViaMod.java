package com.melrovia;

import com.melrovia.client.ClientPayloadHandler;
import com.melrovia.network.SetupPayload;
import com.melrovia.network.SetupResponsePayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Entry point for the <b>Pool of Lives</b> mod.
 */
@Mod(MelroViaMod.MOD_ID)
public class MelroViaMod {
    public static final String MOD_ID = "melrovia";

    public MelroViaMod(final IEventBus modEventBus, final ModContainer modContainer) {
        // Register the mod's server-scoped config.
        modContainer.registerConfig(ModConfig.Type.SERVER, MelroViaConfig.SPEC);

        modEventBus.addListener(MelroViaMod::registerPayloads);
        MelroViaItems.ITEMS.register(modEventBus);
    }

    /** Registers the custom payloads this mod uses (server→client setup, client→server response). */
    private static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        // Server → client: the setup payload. The handler is client-only, so a dedicated
        // server registers a no-op instead of resolving it.
        IPayloadHandler<SetupPayload> setupHandler =
                FMLEnvironment.dist.isClient()
                        ? ClientPayloadHandler::handleSetupPayload
                        : (payload, ctx) -> {};
        registrar.playToClient(
                SetupPayload.TYPE, SetupPayload.STREAM_CODEC, setupHandler);

        // Client → server: the player's setup response. The handler calls ctx.enqueueWork so
        // payload work runs on the main server thread.
        registrar.playToServer(
                SetupResponsePayload.TYPE, SetupResponsePayload.STREAM_CODEC,
                (payload, ctx) -> ctx.enqueueWork(
                        () -> MelroViaEvents.handleSetupResponse(payload, (ServerPlayer) ctx.player())));
    }
}
