/*
 * Keeps the challenge's lasting state as SavedData on the overworld: one active flag and a map
 * from player UUID to the place and facing they had before entering. get fetches the single shared
 * instance from the overworld's data storage under the name melrovia_challenge, building it with
 * load from a saved tag or new when nothing is stored. save writes the same keys that load reads.
 * setActive, setReturn and clearReturn each call setDirty so the storage writes the data on its
 * next save; a change made without one of them would not be saved.
 */
package com.melrovia.challenge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * World-saved challenge state, kept in the overworld's data storage: whether a challenge is
 * active, and where each player taken into it returns to.
 */
public class ChallengeData extends SavedData {

    private boolean active;
    private final Map<UUID, ReturnPoint> returns = new HashMap<>();

    /** Where a player stood before entering the challenge. */
    public record ReturnPoint(ResourceLocation dimension, double x, double y, double z, float yaw, float pitch) {}

    /** The server's challenge state, loaded from the world save on first use. */
    public static ChallengeData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(ChallengeData::new, ChallengeData::load, null), "melrovia_challenge");
    }

    private static ChallengeData load(CompoundTag tag, HolderLookup.Provider registries) {
        ChallengeData data = new ChallengeData();
        // A tag without these keys loads as inactive with an empty return map, since a missing
        // boolean reads as false and a missing compound as empty.
        data.active = tag.getBoolean("active");
        CompoundTag returns = tag.getCompound("returns");
        for (String key : returns.getAllKeys()) {
            CompoundTag point = returns.getCompound(key);
            // Each key is a player UUID in string form, as save writes it; a key that is not a
            // valid UUID makes UUID.fromString throw, and an unparsable dimension id makes
            // ResourceLocation.parse throw.
            data.returns.put(UUID.fromString(key), new ReturnPoint(
                    ResourceLocation.parse(point.getString("dimension")),
                    point.getDouble("x"), point.getDouble("y"), point.getDouble("z"),
                    point.getFloat("yaw"), point.getFloat("pitch")));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putBoolean("active", active);
        CompoundTag returnsTag = new CompoundTag();
        // Each return point becomes its own compound under the player's UUID string, holding the
        // dimension id, coordinates and rotation as separate keys.
        returns.forEach((uuid, rp) -> {
            CompoundTag point = new CompoundTag();
            point.putString("dimension", rp.dimension().toString());
            point.putDouble("x", rp.x());
            point.putDouble("y", rp.y());
            point.putDouble("z", rp.z());
            point.putFloat("yaw", rp.yaw());
            point.putFloat("pitch", rp.pitch());
            returnsTag.put(uuid.toString(), point);
        });
        tag.put("returns", returnsTag);
        return tag;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        setDirty();
    }

    public void setReturn(UUID player, ReturnPoint point) {
        returns.put(player, point);
        setDirty();
    }

    /** The player's stored return point, or {@code null} if there is none. */
    public ReturnPoint getReturn(UUID player) {
        return returns.get(player);
    }

    public void clearReturn(UUID player) {
        returns.remove(player);
        setDirty();
    }
}
