// Stand-in for FTB Library's ImageIcon: an icon drawn from a texture.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.resources.ResourceLocation;

public class ImageIcon extends Icon {
    public final ResourceLocation texture;

    public ImageIcon(ResourceLocation texture) {
        this.texture = texture;
    }

    @Override
    public String toString() {
        return texture.toString();
    }
}
