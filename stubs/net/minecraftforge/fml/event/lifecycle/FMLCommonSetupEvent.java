// Stand-in for Forge's common-setup event, posted by the host on the mod event bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
