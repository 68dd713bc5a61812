/*
 * FTB Quests reward that teaches a player one skill from the ManasCore skill registry, identified
 * by the string skillId. The id is persisted to NBT, sent over the network and edited in the
 * config screen, and each change clears cached display data. getSkill resolves the id on demand
 * for claim, the icon, the title and the button text. When the id does not resolve, display falls
 * back to the raw id and a generic skill texture, and claim grants nothing.
 */
package com.fennozo.quest.reward;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.net.DisplayRewardToastMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.reward.RewardType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkillReward extends Reward {
    /**
     * Namespaced registry id of the skill to grant, in "namespace:path" form.
     */
    public String skillId = "tensura:none";

    public SkillReward(Quest quest) {
        super(quest);
    }

    @Override
    public RewardType getType() {
        return FennoZoRewardTypes.SKILL;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Icon getAltIcon() {
        ManasSkill skill = getSkill();
        if (skill != null) {
            // A resolved skill without its own icon also falls back to the generic texture below.
            ResourceLocation iconLoc = skill.getSkillIcon();
            if (iconLoc != null) {
                return new ImageIcon(iconLoc);
            }
        }
        return new ImageIcon(new ResourceLocation("fennozo", "textures/skill/skill.png"));
    }

    @Override
    public void writeData(CompoundTag nbt) {
        super.writeData(nbt);
        nbt.m_128359_("skill_id", skillId);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        skillId = nbt.m_128461_("skill_id");
        clearCachedData(); // Clear because skillId changed
    }

    @Override
    public void writeNetData(FriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        // Sent as a single string after the base fields; readNetData reads it back in the same
        // position.
        buffer.m_130070_(skillId);
    }

    @Override
    public void readNetData(FriendlyByteBuf buffer) {
        super.readNetData(buffer);
        skillId = buffer.m_130277_();
        clearCachedData(); // Clear because skillId changed
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void getConfig(ConfigGroup config) {
        super.getConfig(config);
        config.addString("skill_id", skillId, v -> {
            skillId = v;
            // Clearing cached data makes the title and icon recompute for the newly entered id.
            clearCachedData();
        }, "tensura:none").setNameKey("fennozo.reward.skill.id");
    }

    @Override
    public void claim(ServerPlayer player, boolean notify) {
        ManasSkill skill = getSkill();
        // An unresolved id grants nothing and sends no toast.
        if (skill == null) {
            return;
        }
        boolean success = SkillUtils.learnSkill(player, skill);
        // The toast is only sent when learnSkill reports success, so a failed learn is silent.
        if (notify && success) {
            new DisplayRewardToastMessage(id,
                Component.m_237115_("fennozo.reward.skill").m_130946_(": ")
                    .m_7220_(skill.getName().m_6881_().m_130940_(ChatFormatting.LIGHT_PURPLE)),
                Color4I.EMPTY).sendTo(player);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public MutableComponent getAltTitle() {
        ManasSkill skill = getSkill();
        // Shows the raw id when the skill cannot be resolved, so a mistyped id stays visible in
        // the quest screen.
        String skillName = skill != null ? skill.getName().getString() : skillId;
        return Component.m_237115_("fennozo.reward.skill").m_130946_(": ")
            .m_7220_(Component.m_237113_(skillName).m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    @OnlyIn(Dist.CLIENT)
    public String getButtonText() {
        ManasSkill skill = getSkill();
        return skill != null ? skill.getName().getString() : skillId;
    }

    private ManasSkill getSkill() {
        // The ResourceLocation constructor throws on an id with invalid characters; any exception
        // from parsing or lookup becomes null, which every caller treats as an unresolved skill.
        try {
            ResourceLocation id = new ResourceLocation(skillId);
            return SkillAPI.getSkillRegistry().getValue(id);
        } catch (Exception e) {
            return null;
        }
    }
}
