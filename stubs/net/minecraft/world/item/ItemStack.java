// Stand-in for Minecraft's ItemStack: only the empty stack that tick submits pass.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
}
