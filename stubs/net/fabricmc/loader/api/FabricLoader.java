// Stands in for Fabric Loader
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() {
        // Uses the working directory, not the game directory as Fabric Loader does.
        var dir = Path.of("config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }
}
