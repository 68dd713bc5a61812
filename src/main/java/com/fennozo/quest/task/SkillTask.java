/*
 * FTB Quests task that completes once a player has a particular skill from the ManasCore registry.
 * Progress is binary, 0 or 1 out of a max of 1. submitTask runs every 20 ticks, resolves skillId
 * through getSkill and marks the task done when the player holds that skill. skillId is persisted
 * to NBT, synced over the network and edited in the config screen, with cached display data
 * cleared on each change so the title and icon follow the new id.
 */
package com.fennozo.quest.task;

import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkillTask extends Task {
    /**
     * Registry id of the required skill, in "namespace:path" form.
     */
    public String skillId = "tensura:none";

    public SkillTask(Quest quest) {
        super(quest);
    }

    @Override
    public TaskType getType() {
        return FennoZoTaskTypes.SKILL;
    }

    @Override
    public long getMaxProgress() {
        return 1;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Icon getAltIcon() {
        ManasSkill skill = getSkill();
        if (skill != null) {
            ResourceLocation iconLoc = skill.getSkillIcon();
            // Uses the skill's own icon when it has one; otherwise the generic skill texture
            // below.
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
        // Must stay in the same position as the read in readNetData.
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
            clearCachedData();
        }, "tensura:none").setNameKey("fennozo.task.skill.id");
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public MutableComponent getAltTitle() {
        ManasSkill skill = getSkill();
        // An unresolved id is shown as raw text so a mistyped id stays visible.
        String skillName = skill != null ? skill.getName().getString() : skillId;
        return Component.m_237115_("fennozo.task.skill").m_130946_(": ")
            .m_7220_(Component.m_237113_(skillName).m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    @Override
    public int autoSubmitOnPlayerTick() {
        return 20; // Check once per second
    }

    @Override
    public void submitTask(TeamData teamData, ServerPlayer player, ItemStack craftedItem) {
        // Once completed, the task is not checked again.
        if (teamData.isCompleted(this)) return;

        ManasSkill skill = getSkill();
        // An unresolved skill id never makes progress, so the task cannot complete.
        if (skill != null && SkillUtils.hasSkill(player, skill)) {
            // 1 equals getMaxProgress, so this completes the task; losing the skill later does not
            // undo it, because completed tasks return early above.
            teamData.setProgress(this, 1);
        }
    }

    private ManasSkill getSkill() {
        // Invalid ids make the ResourceLocation constructor throw; any exception is reported as
        // null, which both callers treat as unresolved.
        try {
            ResourceLocation id = new ResourceLocation(skillId);
            return SkillAPI.getSkillRegistry().getValue(id);
        } catch (Exception e) {
            return null;
        }
    }
}
