package com.melrovia;

import com.melrovia.challenge.ChallengeTokenItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's items.
 *
 * <p>Currently only the challenge token — a consumable {@link ChallengeTokenItem} that
 * starts the challenge and transports every online player into the challenge dimension.
 */
public final class MelroViaItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(MelroViaMod.MOD_ID);

    public static final DeferredItem<ChallengeTokenItem> CHALLENGE_TOKEN =
            ITEMS.register("challenge_token",
                    () -> new ChallengeTokenItem(new Item.Properties().stacksTo(16)));

    private MelroViaItems() {}
}
