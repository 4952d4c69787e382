package com.melrovia;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's server config.
 */
public final class MelroViaConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /** Whether the Challenge Token starts the challenge; off while the challenge is in development. */
    public static final ModConfigSpec.BooleanValue CHALLENGE_ENABLED = BUILDER
            .comment("Whether using a Challenge Token starts the challenge (still under development).")
            .define("challengeEnabled", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private MelroViaConfig() {}
}
