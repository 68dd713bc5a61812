/*
 * Registers the addon's three FTB Quests task types, ep, skill and status, each with its factory
 * and a lazily supplied icon. The registrations run in static field initializers; the ep and skill
 * ids repeat the reward ids but go into the task registry.
 */
package com.fennozo.quest.task;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.quest.task.TaskType;
import dev.ftb.mods.ftbquests.quest.task.TaskTypes;

import net.minecraft.resources.ResourceLocation;

public class FennoZoTaskTypes {
    public static final TaskType EP = TaskTypes.register(
        new ResourceLocation("fennozo", "ep"),
        EPTask::new,
        () -> Icon.getIcon("tensura:item/magic_ore_shard")
    );

    public static final TaskType SKILL = TaskTypes.register(
        new ResourceLocation("fennozo", "skill"),
        SkillTask::new,
        () -> new ImageIcon(new ResourceLocation("fennozo", "textures/skill/skill.png"))
    );

    public static final TaskType STATUS = TaskTypes.register(
        new ResourceLocation("fennozo", "status"),
        StatusTask::new,
        () -> new ImageIcon(new ResourceLocation("fennozo", "textures/ftb/identity.png"))
    );

    /**
     * Calling this empty method loads the class and runs the registrations above.
     */
    public static void init() {
    }
}
