/*
 * Offers the block selector screen as this mod's Mod Menu config screen, built with the screen to
 * return to.
 */
package hu.valratec.blockstop.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import hu.valratec.blockstop.screen.BlockSelectorScreen;

public class ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return BlockSelectorScreen::new;
    }
}
