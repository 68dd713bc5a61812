/*
 * Registers this addon's two FTB Quests reward types, ep and skill, each pairing a factory
 * constructor with a lazily supplied icon. Registration happens in the static field initializers.
 */
package com.fennozo.quest.reward;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.quest.reward.RewardType;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;

import net.minecraft.resources.ResourceLocation;

public class FennoZoRewardTypes {
    public static final RewardType EP = RewardTypes.register(
        new ResourceLocation("fennozo", "ep"),
        EPReward::new,
        () -> Icon.getIcon("tensura:item/magic_ore_shard")
    );

    public static final RewardType SKILL = RewardTypes.register(
        new ResourceLocation("fennozo", "skill"),
        SkillReward::new,
        () -> new ImageIcon(new ResourceLocation("fennozo", "textures/skill/skill.png"))
    );

    /**
     * Calling this empty method loads the class and so triggers the static registrations above.
     */
    public static void init() {}
}
