// Stand-in for FTB Quests' TaskType: a registered kind of task, which creates tasks for a quest.
package dev.ftb.mods.ftbquests.quest.task;

import java.util.function.Supplier;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.resources.ResourceLocation;

public class TaskType {
    public final ResourceLocation id;
    private final Provider provider;
    private final Supplier<Icon> iconSupplier;

    TaskType(ResourceLocation id, Provider provider, Supplier<Icon> iconSupplier) {
        this.id = id;
        this.provider = provider;
        this.iconSupplier = iconSupplier;
    }

    public Task createTask(Quest quest) {
        return provider.create(quest);
    }

    public Icon getIcon() {
        return iconSupplier.get();
    }

    public interface Provider {
        Task create(Quest quest);
    }
}
