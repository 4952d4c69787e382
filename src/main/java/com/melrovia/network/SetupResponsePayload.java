/*
 * Carries one boolean from the setup screen to the server under the melrovia:setup_response type;
 * the stream codec writes it as a single boolean and rebuilds the record from it.
 */
package com.melrovia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client → server: the setup screen's choice of whether the challenge is enabled. */
public record SetupResponsePayload(boolean challengeEnabled) implements CustomPacketPayload {

    public static final Type<SetupResponsePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("melrovia", "setup_response"));

    public static final StreamCodec<ByteBuf, SetupResponsePayload> STREAM_CODEC =
            ByteBufCodecs.BOOL.map(SetupResponsePayload::new, SetupResponsePayload::challengeEnabled);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
