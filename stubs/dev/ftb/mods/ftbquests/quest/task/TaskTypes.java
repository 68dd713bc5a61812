// Stand-in for FTB Quests' TaskTypes: the task types by id.
package dev.ftb.mods.ftbquests.quest.task;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.resources.ResourceLocation;

public class TaskTypes {
    public static final Map<ResourceLocation, TaskType> TYPES = new LinkedHashMap<>();

    public static TaskType register(ResourceLocation id, TaskType.Provider provider, Supplier<Icon> iconSupplier) {
        TaskType type = new TaskType(id, provider, iconSupplier);
        TYPES.put(id, type);
        return type;
    }
}
