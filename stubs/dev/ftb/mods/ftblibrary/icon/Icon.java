// Stand-in for FTB Library's Icon.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.resources.ResourceLocation;

public abstract class Icon {
    /** An icon by texture id, "namespace:path". */
    public static Icon getIcon(String id) {
        return new ImageIcon(new ResourceLocation(id));
    }
}
