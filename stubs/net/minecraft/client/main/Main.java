// Stands in for the game under Fabric Loader: starts the mod, runs commands from stdin
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Main {
    private record Mod(String id, Map<String, List<String>> entrypoints) {
        Object create(String entrypoint) throws Exception {
            // Creates only the first class listed for the entrypoint, whereas Fabric Loader
            // creates every one.
            return Class.forName(entrypoints.get(entrypoint).get(0)).getDeclaredConstructor().newInstance();
        }
    }

    private static class ModsScreen extends Screen {
        ModsScreen() { super(Component.empty()); }
    }

    public static void main(String[] args) throws Exception {
        var mod = new Gson().fromJson(resource("fabric.mod.json"), Mod.class);
        Component.language.putAll(new Gson().fromJson(resource("assets/" + mod.id() + "/lang/en_us.json"), Map.class));
        ((ModInitializer) mod.create("main")).onInitialize();
        ((ClientModInitializer) mod.create("client")).onInitializeClient();
        var modMenu = (ModMenuApi) mod.create("modmenu");

        var mc = Minecraft.getInstance();
        mc.width = 427;
        mc.height = 240;
        // Starts on an empty screen, where the game opens its title screen.
        mc.setScreen(new ModsScreen());
        var in = new Scanner(System.in);
        while (in.hasNext()) {
            var screen = mc.screen;
            switch (in.next()) {
                case "attack" -> {
                    var id = in.next();
                    var block = BuiltInRegistries.BLOCK.stream().filter(b -> b.getDescriptionId().equals(id)).findAny();
                    var level = new Level(block.orElseThrow());
                    // Null player, hand and direction are passed, which Fabric API does not do.
                    System.out.println(AttackBlockCallback.EVENT.invoker().interact(null, level, null, new BlockPos(0, 64, 0), null));
                }
                case "menu" -> mc.setScreen(modMenu.getModConfigScreenFactory().create(screen));
                case "type" -> {
                    var text = in.nextLine().trim();
                    screen.children().forEach(w -> { if (w instanceof EditBox box) box.setValue(text); });
                }
                case "click" -> screen.mouseClicked(new MouseButtonEvent(in.nextInt(), in.nextInt()), false);
                case "move" -> screen.mouseMoved(in.nextInt(), in.nextInt());
                // Scrolls at 0,0 rather than at the pointer as the game does.
                case "scroll" -> screen.mouseScrolled(0, 0, 0, in.nextInt());
                case "resize" -> {
                    mc.width = in.nextInt();
                    mc.height = in.nextInt();
                    screen.resize(mc.width, mc.height);
                }
                case "close" -> screen.onClose();
                case "draw" -> screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
            }
            if (mc.screen != screen) System.out.println("screen " + mc.screen.getClass().getSimpleName());
        }
    }

    private static InputStreamReader resource(String name) {
        return new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(name));
    }
}
