// Stand-in for FTB Quests' RewardType: a registered kind of reward, which creates rewards for a quest.
package dev.ftb.mods.ftbquests.quest.reward;

import java.util.function.Supplier;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.resources.ResourceLocation;

public class RewardType {
    public final ResourceLocation id;
    private final Provider provider;
    private final Supplier<Icon> iconSupplier;

    RewardType(ResourceLocation id, Provider provider, Supplier<Icon> iconSupplier) {
        this.id = id;
        this.provider = provider;
        this.iconSupplier = iconSupplier;
    }

    public Reward createReward(Quest quest) {
        return provider.create(quest);
    }

    public Icon getIcon() {
        return iconSupplier.get();
    }

    public interface Provider {
        Reward create(Quest quest);
    }
}
