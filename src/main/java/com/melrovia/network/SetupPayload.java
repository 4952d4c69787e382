/*
 * Declares an empty network payload named melrovia:open_setup; its arrival alone tells the client
 * to open the setup screen.
 */
package com.melrovia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SetupPayload() implements CustomPacketPayload {

    public static final Type<SetupPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("melrovia", "open_setup"));

    /**
     * A unit codec writes no bytes and decodes to this one shared instance, since the record has
     * no fields.
     */
    public static final StreamCodec<ByteBuf, SetupPayload> STREAM_CODEC =
            StreamCodec.unit(new SetupPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
