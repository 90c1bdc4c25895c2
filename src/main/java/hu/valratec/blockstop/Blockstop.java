/*
 * Creates blockstop.json in the Fabric config directory as an empty JSON array when it is missing,
 * so later reads of config find a list they can parse.
 */
package hu.valratec.blockstop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class Blockstop implements ModInitializer {
	public static final File config = new File(FabricLoader.getInstance().getConfigDir().toFile(), "blockstop.json");

	@Override
	public void onInitialize() {
		if (!config.exists()) {
			try (FileOutputStream fos = new FileOutputStream(config)) {
				fos.write(new Gson().toJson(new JsonArray()).getBytes());
			} catch (IOException e) {
				// A failed write stops mod initialization instead of going on without a config
				// file.
				throw new RuntimeException(e);
			}
		}
	}
}
