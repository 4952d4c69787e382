// Stand-in for Minecraft. One file a saved data, read back on the next start.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(dataFolder.resolve(key + ".dat")))) {
                // Passes null registries where Minecraft passes the server's registry lookup, and
                // reads Java-serialized objects rather than NBT files.
                return factory.deserializer().apply((CompoundTag) in.readObject(), null);
            } catch (NoSuchFileException e) {
                return factory.constructor().get();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            Files.createDirectories(dataFolder);
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(dataFolder.resolve(entry.getKey() + ".dat")))) {
                out.writeObject(entry.getValue().save(new CompoundTag(), null));
            }
            entry.getValue().setDirty(false);
        }
    }
}
