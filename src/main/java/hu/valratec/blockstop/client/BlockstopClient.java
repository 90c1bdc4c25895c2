/*
 * Reads the blocked description ids from the config file into the static blocks list when the
 * client starts, then registers a block-attack callback that returns FAIL, cancelling the hit, for
 * any block whose description id is in that list. The selector screen replaces the list on every
 * toggle, and each attack reads it afresh.
 */
package hu.valratec.blockstop.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import hu.valratec.blockstop.Blockstop;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.world.InteractionResult;

public class BlockstopClient implements ClientModInitializer {
    public static JsonArray blocks;

    @Override
    public void onInitializeClient() {
        try (FileInputStream fis = new FileInputStream(Blockstop.config)) {
            blocks = new Gson().fromJson(new InputStreamReader(fis), JsonArray.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            var block = world.getBlockState(pos);
            // The local variable shadows the field, so the field is named through the class.
            var blocks = BlockstopClient.blocks.asList().stream().map(JsonElement::getAsString).toList();
            if (blocks.contains(block.getBlock().getDescriptionId()))
                return InteractionResult.FAIL;
            return InteractionResult.PASS;
        });
    }
}
