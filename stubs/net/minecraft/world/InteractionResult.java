// Stands in for Minecraft's interaction result
package net.minecraft.world;

/**
 * Only PASS and FAIL here, while Minecraft has more results.
 */
public enum InteractionResult {
    PASS,
    FAIL
}
