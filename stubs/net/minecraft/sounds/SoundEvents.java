// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> RAID_HORN = Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("event.raid.horn")));
}
