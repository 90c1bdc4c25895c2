/*
 * Config screen that lists every registered block except the air variants, water and lava, one row
 * of icon and name per block, and lets the user click rows to choose which blocks have their
 * attacks cancelled. Search text, a three-way filter and scrolling all feed into init(), which
 * lays the rows out again after each change and hides rows that don't match. Mouse movement tracks
 * the hovered row, and a render layer draws outlines for the hovered and selected rows. Each
 * toggle rebuilds the id array, replaces BlockstopClient.blocks and writes the array to the config
 * file in the background.
 */
package hu.valratec.blockstop.screen;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import hu.valratec.blockstop.Blockstop;
import hu.valratec.blockstop.client.BlockstopClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ItemDisplayWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class BlockSelectorScreen extends Screen {
    private final static Minecraft mc = Minecraft.getInstance();
    private final static Gson gson = new Gson();
    private final Screen parent;
    private final StringWidget title;
    private final EditBox search;
    private final Button filterButton;
    private final List<block> blocks = new ArrayList<>();
    /**
     * Total height of the rows laid out by the last init(), 28 per visible row; mouseScrolled uses
     * it to limit scrolling.
     */
    private int heightOffset = 0;
    /**
     * Vertical shift applied to the whole layout, kept between minus the scroll limit and 0.
     */
    private int scrollOffset = 0;
    /**
     * True until init() has added the widgets; resize sets it again so they are added once more.
     */
    private boolean first = true;
    private String keyword = "";
    /**
     * Row under the pointer, set by mouseMoved and drawn with a half-transparent outline.
     */
    private block hoveredBlock = null;
    private final int padding = 4;

    private whatToShow filter = whatToShow.ALL;

    private enum whatToShow {
        ALL,
        SELECTED,
        UNSELECTED
    }

    /**
     * The AtomicBoolean gives the immutable record a selection flag that can change; id is the
     * block's description id as stored in the config.
     */
    private record block(ItemDisplayWidget idw, StringWidget sw, Component name, AtomicBoolean selected, String id) {
        private int y(BlockSelectorScreen screen) {
            // The label sits lineHeight/2 below the row top, so this gives back the icon's top:
            // with lineHeight 9, a label at 70 yields 66.
            return sw.getY() - screen.getFont().lineHeight / 2;
        }
    }

    @NotNull
    @Override
    public Font getFont() {
        return mc.font;
    }

    public BlockSelectorScreen(Screen parent) {
        super(Component.empty());
        this.parent = parent;

        var title = Component.translatable("blockstop.selector.title");
        this.title = new StringWidget(0, 0, getFont().width(title), getFont().lineHeight, title, getFont());

        search = new EditBox(getFont(), 0, 0, 0, 20, Component.empty());
        search.setHint(Component.translatable("blockstop.selector.search"));
        // Each keystroke lays the list out again with the new keyword.
        search.setResponder(s -> {
           keyword = s;
           init();
        });

        for (var blockType: BuiltInRegistries.BLOCK) {
            if (List.of(Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR, Blocks.WATER, Blocks.LAVA).contains(blockType)) continue;

            var name = Component.translatable(blockType.getDescriptionId());

            var idw = new ItemDisplayWidget(mc, 0, 0, 16, 16, name, blockType.asItem().getDefaultInstance(), false, true);
            idw.active = false;

            var sw = new StringWidget(0, 0, getFont().width(name), getFont().lineHeight, name, getFont());

            // The starting state comes from BlockstopClient.blocks, so the client initializer must
            // already have loaded the config.
            blocks.add(new block(idw, sw,  name, new AtomicBoolean(
                    BlockstopClient.blocks.asList().stream().map(JsonElement::getAsString).toList().contains(blockType.getDescriptionId())
            ), blockType.getDescriptionId()));
        }

        filterButton = Button.builder(Component.translatable("blockstop.selector.only." + filter.name().toLowerCase()), button -> {
            var values = whatToShow.values();
            // Cycles ALL, SELECTED, UNSELECTED and back: from UNSELECTED (ordinal 2), (2+1)%3
            // gives ALL.
            filter = values[(filter.ordinal() + 1) % values.length];
            button.setMessage(Component.translatable("blockstop.selector.only." + filter.name().toLowerCase()));
            // The newly filtered list starts from the top.
            scrollOffset = 0;
            init();
        }).pos(10, 10).size(150, 20).build();
    }

    private void addBox(GuiGraphicsExtractor graphics, int color, block entry) {
        // The box runs from 4px left of the icon column to 4px past two thirds of the width; for
        // width 320, x1 = 304/3 - 4 = 97 and x2 = 328/3*2 + 4 = 222.
        var x1 = (width - 16) / 3 - padding;
        var y1 = entry.y(this) - padding;
        var x2 = (width + 8) / 3 * 2 + padding;
        // The box is 24px tall around a 16px icon, so rows 28px apart leave a 4px gap between
        // boxes.
        var y2 = entry.y(this) + 16 + padding;

        // Nothing is drawn for a box that lies wholly below the screen.
        if (y1 > height && y2 > height) return;

        // Top and bottom edges stop one pixel short of each side so corners aren't filled twice,
        // which would darken the translucent hover color.
        graphics.fill(x1 + 1, y1, x2 - 1, y1 + 1, color);
        graphics.fill(x1 + 1, y2 - 1, x2 - 1, y2, color);
        graphics.fill(x1, y1, x1 + 1, y2, color);
        graphics.fill(x2 - 1, y1, x2, y2, color);
    }

    @Override
    protected void init() {
        // Widgets are added only once; later calls only move them.
        if (first) {
            first = false;
            addRenderableWidget(title);
            addRenderableWidget(search);

            for (var entry: blocks) {
                addRenderableWidget(entry.idw);
                addRenderableWidget(entry.sw);
            }

            // Added after the row widgets, so the outlines draw on top of them.
            addRenderableOnly((graphics, mouseX, mouseY, partialTick) -> {
                if (hoveredBlock != null) {
                    addBox(graphics, 0x80FFFFFF, hoveredBlock);
                }

                for (var entry: blocks) {
                    // Selected outlines are skipped under the UNSELECTED filter and, just below,
                    // for rows the search hides.
                    if (!entry.selected.get() || filter == whatToShow.UNSELECTED) continue;

                    if (keyword.isBlank() || entry.name.getString().toLowerCase().contains(keyword.toLowerCase())) {
                        addBox(graphics, 0xFFFFFFFF, entry);
                    }
                }
            });
            addRenderableWidget(filterButton);
        }

        title.setX((width - title.getWidth()) / 2);
        title.setY(height / 12 + scrollOffset);

        search.setX(width / 3);
        search.setY(height / 9 + scrollOffset);
        // The search box spans the middle third of the width.
        search.setWidth(width / 3 * 2 - width / 3);

        heightOffset = 0;

        for (var entry: blocks) {
            // Hidden rows take no vertical space because heightOffset is not advanced for them.
            if (
                    (!keyword.isBlank() && !entry.name.getString().toLowerCase().contains(keyword.toLowerCase())) ||
                    filter == whatToShow.SELECTED && !entry.selected.get() ||
                    filter == whatToShow.UNSELECTED && entry.selected.get()
            ) {
                entry.idw.visible = false;
                entry.sw.visible = false;
                continue;
            }

            entry.idw.visible = true;
            entry.sw.visible = true;

            entry.idw.setX((width - 16) / 3);
            // With scroll 0 and height 240, the search box sits at 26, so the first icon lands at
            // 66 and its label at 70.
            entry.idw.setY(search.getY() + 40 + heightOffset + scrollOffset);

            entry.sw.setX((width - 16) / 3 + 20);
            entry.sw.setY(search.getY() + 40 + heightOffset + scrollOffset + getFont().lineHeight / 2);

            heightOffset += 28;
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        first = true;
        init();
    }

    @Override
    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) {
        // Scrolling may go on until the end of the rows reaches five sixths of the height:
        // heightOffset 2800 at height 240 gives 2800 - 200 = 2600.
        int maxScroll = Math.max(0, heightOffset - (height - height / 6));

        // One wheel notch moves 100px; scrolling down (negative scrollY) makes the offset more
        // negative.
        int newOffset = scrollOffset + (int) (scrollY * 100);

        // Keeps the offset within [-maxScroll, 0].
        if (newOffset > 0) newOffset = 0;
        if (-newOffset > maxScroll) newOffset = -maxScroll;

        scrollOffset = newOffset;

        init();

        return true;
    }

    @Override
    public void onClose() {
        mc.setScreen(parent);
    }

    @Override
    public boolean mouseClicked(@NotNull MouseButtonEvent event, boolean doubleClick) {
        var x = event.x();
        var y = event.y();

        // Focus follows the click, so clicking elsewhere unfocuses the search box.
        search.setFocused(search.isMouseOver(x, y));
        filterButton.setFocused(filterButton.isMouseOver(x, y));

        for (var entry: blocks) {
            if (!entry.sw.visible) continue;

            // The same rectangle addBox draws, computed in double so it compares with the
            // pointer's coordinates.
            if (
                    x >= (width - 16) / (double) 3 - padding &&
                            x <= (width + 8) / (double) 3 * 2 + padding &&
                            y >= entry.y(this) - padding &&
                            y <= entry.y(this) + 16 + padding
            ) {
                entry.selected.set(!entry.selected.get());
                // Under a filter the toggled row stops matching, so the rows are laid out again
                // and the hover is worked out anew for the moved rows.
                if (filter != whatToShow.ALL) {
                    init();
                    mouseMoved(x, y);
                }
                // Holds the selected ids in registry order and replaces the list the attack
                // callback checks.
                JsonArray array = new JsonArray();
                for (var b: blocks) {
                    if (!b.selected.get()) continue;
                    array.add(b.id);
                }
                BlockstopClient.blocks = array;
                // Persist the selection off the render thread
                CompletableFuture.runAsync(() -> {
                    try (FileOutputStream fos = new FileOutputStream(Blockstop.config)) {
                        fos.write(gson.toJson(array).getBytes());
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                });
                // Only one row toggles per click.
                break;
            }
        }

        // The click still reaches the child widgets, so the filter button and the search box
        // handle it too.
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        hoveredBlock = null;
        for (var entry: blocks) {
            // Hidden rows keep stale positions, so they must not match.
            if (!entry.sw.visible) continue;

            if (
                mouseX >= (width - 16) / (double) 3 - padding &&
                        mouseX <= (width + 8) / (double) 3 * 2 + padding &&
                        mouseY >= entry.y(this) - padding &&
                        mouseY <= entry.y(this) + 16 + padding
            ) {
                // The first matching row wins.
                hoveredBlock = entry;
                break;
            }
        }

        super.mouseMoved(mouseX, mouseY);
    }
}
