// Stands in for Minecraft's text
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    public static final Map<String, String> language = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    public static Component empty() { return new Component(""); }

    public String getString() { return language.getOrDefault(key, key); }
}
