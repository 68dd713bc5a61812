// Stand-in for ManasCore's ManasSkill: a skill's name and icon.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class ManasSkill {
    private final String name;
    private final ResourceLocation skillIcon;

    /** skillIcon may be null. */
    public ManasSkill(String name, ResourceLocation skillIcon) {
        this.name = name;
        this.skillIcon = skillIcon;
    }

    public MutableComponent getName() {
        return Component.m_237113_(name);
    }

    public ResourceLocation getSkillIcon() {
        return skillIcon;
    }
}
