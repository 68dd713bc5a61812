// Stand-in for FTB Quests' RewardTypes: the reward types by id.
package dev.ftb.mods.ftbquests.quest.reward;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.resources.ResourceLocation;

public class RewardTypes {
    public static final Map<ResourceLocation, RewardType> TYPES = new LinkedHashMap<>();

    public static RewardType register(ResourceLocation id, RewardType.Provider provider, Supplier<Icon> iconSupplier) {
        RewardType type = new RewardType(id, provider, iconSupplier);
        TYPES.put(id, type);
        return type;
    }
}
