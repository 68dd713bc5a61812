// Stand-in for ManasCore's SkillAPI: the skill registry, filled by the host.
package com.github.manasmods.manascore.api.skills;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class SkillAPI {
    private static final IForgeRegistry<ManasSkill> SKILLS = new ForgeRegistry<>();

    public static IForgeRegistry<ManasSkill> getSkillRegistry() {
        return SKILLS;
    }
}
