package com.melrovia.challenge;

import com.melrovia.MelroViaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * The challenge dimension, a void level declared in {@code data/melrovia/dimension/challenge.json}.
 */
public final class Challenge {

    /** Key of the {@code melrovia:challenge} dimension. */
    public static final ResourceKey<Level> DIMENSION = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath(MelroViaMod.MOD_ID, "challenge"));

    private Challenge() {}
}
